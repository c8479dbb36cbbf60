package helpers;

import de.garlania.almerio.api.model.UserMini;
import de.garlania.almerioV2.AlmeRioApp;
import events.UserObserver;
import io.reactivex.Single;
import network.ApiCallBuilder;
import retrofit2.Response;
import de.garlania.almerioV2.ui.chat.ChatActivity;

/**
 * Tells what kind of user the other side of a chat is, and blocks users.
 */
public class ChatUserHelper {

    /** Support and system accounts answer chats but can't be blocked, and their chats stay. */
    public enum UserType {
        USER, SUPPORT, DELETED
    }

    public UserType getUserType(UserMini user) {
        if (user == null) {
            return UserType.DELETED;
        }
        return user.getType() == null || "user".equals(user.getType()) ? UserType.USER : UserType.SUPPORT;
    }

    /**
     * Ignores the user through the user's ignore link; the chat with that user is then locked, so
     * the chat screen closes.
     */
    public void blockUser(UserMini user, final ChatActivity activity) {
        activity.showLoading();
        Single<Response<Void>> request = new ApiCallBuilder<>(AlmeRioApp.getApi().blockChat(user.getLinks().getIgnore().getHref())).prepare().toRequest();
        request.subscribe(new UserObserver<Response<Void>>(activity, request) {
            @Override
            public void onSuccess(Response<Void> response) {
                activity.hideLoading();
                activity.finish();
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
                activity.hideLoading();
            }
        });
    }
}
