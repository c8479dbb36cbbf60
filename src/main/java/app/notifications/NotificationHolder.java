/*
 * Base row holder for the notification list, keeping the chat id, context, delete listener and
 * currently bound message that subclasses rely on. Subclasses call bind first to store the
 * message. The popup menu's delete item and markChatRead both read that stored field and send
 * their requests through ApiCallBuilder, subscribing with a UserObserver. A confirmed delete is
 * reported to the DeleteListener. A read confirmed with status 204 is logged as an analytics event
 * and handed to the ReadListener.
 */
package app.notifications;

import android.content.Context;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import app.core.Analytics;
import io.reactivex.Single;

import de.garlania.almerio.api.request.chat.DeleteMessageRequest;
import de.garlania.almerio.api.response.MyChatMessageResponse;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.yocutiegoogle.R;

import network.ApiCallBuilder;

import retrofit2.Response;

import events.UserObserver;

public class NotificationHolder extends RecyclerView.ViewHolder {

    protected String chatId;
    protected Context context;
    /**
     * Set by bind and null until then; deleteMessage and markChatRead dereference it, so they must
     * not run before the first bind.
     */
    protected MyChatMessageResponse message;
    protected DeleteListener listener;

    public NotificationHolder(View itemView, String chatId, Context context, DeleteListener listener) {
        super(itemView);
        this.chatId = chatId;
        this.context = context;
        this.listener = listener;
    }

    private void deleteMessage() {
        // Captured now so the listener receives the message that was deleted, even if the row is
        // rebound before the response arrives.
        final MyChatMessageResponse target = message;
        // The delete request targets the message's own self link rather than a URL assembled from
        // ids.
        String url = target.getLinks().getSelf().getHref();

        Single deleteRequest = new ApiCallBuilder<>(
                AlmeRioApp.getApi().deleteChatMessage(url, new DeleteMessageRequest())
        ).prepare().toRequest();

        deleteRequest.subscribe(new UserObserver<MyChatMessageResponse>(context, deleteRequest) {
            @Override
            public void onSuccess(MyChatMessageResponse data) {
                super.onSuccess(data);
                // Only the success path notifies the listener; errors get nothing beyond the
                // observer's default handling.
                listener.onDelete(target);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });

    }

    public void markChatRead(ReadListener readListener) {
        // Built as base URL + /chat/<chatId>/message/<messageId>/read; e.g. chat c1 and message m9
        // give <base>/chat/c1/message/m9/read.
        String internalChatId = AlmeRioApp.getSession().getBaseUrl() + "/chat/" + chatId + "/message/" + this.message.getId() + "/read";
        Single readRequest = new ApiCallBuilder<>(
                AlmeRioApp.getApi().clearChat(internalChatId)).prepare().toRequest();
        readRequest.subscribe(new UserObserver<Response<Void>>(AlmeRioApp.getContext(), readRequest) {
            @Override
            public void onSuccess(Response<Void> data) {
                super.onSuccess(data);
                Log.w("Notification", "Chat Succesfully Readed " + data.code());
                // 204 No Content is the only status treated as a confirmed read; any other success
                // code is just logged and the listener is not called.
                if (data.code() == 204) {
                    Log.w("Notification", "Chat Succesfully Readed by The User");
                    Analytics.getInstance().logEvent(R.string.event_mark_read);
                    readListener.onRead();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });

    }
    public void showMenu(Context context, View view){
        PopupMenu popupMenu = new PopupMenu(context, view);
        popupMenu.getMenuInflater().inflate(R.menu.delete_menu, popupMenu.getMenu());
        popupMenu.show();
        // Clicks arrive on the UI thread after this method returns, so attaching the listener
        // after show still sees every selection.
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()){
                    case R.id.delete:
                        deleteMessage();
                        break;

                }
                // Consumes every item click; ids other than delete do nothing.
                return true;
            }
        });
    }
    /**
     * Subclasses call this first in their own bind so the stored message matches what the row
     * shows.
     */
    public void bind(MyChatMessageResponse message) {
        this.message = message;
    }
    public interface DeleteListener {
        void onDelete(MyChatMessageResponse message);
    }
    public interface ReadListener {
        void onRead();
    }
}
