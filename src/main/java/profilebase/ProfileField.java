package profilebase;

import android.content.Context;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import de.garlania.almerio.api.model.User;
import de.garlania.almerio.api.request.profile.ProfileUpdateRequest;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.almerioV2.ui.adapters.model.ProfileAttributeEdit.EditType;

import events.PictureObserver;
import io.reactivex.Observable;
import network.ApiCallBuilder;

/**
 * One field of the own profile, bound to the user it edits. A field writes its new value into the
 * user and then saves: the update request it builds goes to the API, and the answer becomes the
 * session user.
 */
public abstract class ProfileField implements MultiItemEntity {

    private final User user;
    private final Context context;

    public ProfileField(User user, Context context) {
        this.user = user;
        this.context = context;
    }

    public abstract int getIconResId();

    public abstract int getTitleResId();

    public abstract String getDisplayValue();

    public abstract ProfileUpdateRequest buildUpdateRequest();

    public abstract EditType getFieldType();

    public User getUser() {
        return user;
    }

    public Context getContext() {
        return context;
    }

    public void save() {
        saveAndNotify(null);
    }

    /**
     * The callback runs once the server has stored the update.
     */
    public void saveAndNotify(final RefreshCallback callback) {
        Observable<User> request = new ApiCallBuilder<>(AlmeRioApp.getApi().updateProfile(buildUpdateRequest())).prepare().toPictureRequest();
        request.subscribe(new PictureObserver<User>(context, request) {
            @Override
            public void onResult(User saved) {
                AlmeRioApp.getSession().saveUser(saved);
                if (callback != null) {
                    callback.onComplete();
                }
            }
        });
    }

    public interface RefreshCallback {
        void onComplete();
    }
}
