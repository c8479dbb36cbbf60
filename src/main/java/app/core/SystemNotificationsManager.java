package app.core;

import android.content.Context;

import io.reactivex.Single;
import de.garlania.almerio.api.model.SystemNotifications;
import de.garlania.almerioV2.AlmeRioApp;
import network.ApiCallBuilder;
import retrofit2.adapter.rxjava2.Result;
import callback.NotificationCallback;

/*
 * Stores the server user notification data for fast app internal reference
 *
 * - loads the notifications from the server if no local stored value is available
 * - stores the notification id once the notifications are fetched
 */
public class SystemNotificationsManager {

    public interface FetchCallback {
        void onDone();
    }

    public interface NotificationsLoadedListener {
        void onLoaded(SystemNotifications notifications);
    }

    /**
     * Created eagerly at class load, so getInstance() never returns null.
     */
    private static volatile SystemNotificationsManager instance = new SystemNotificationsManager();

    // the server notification data
    private SystemNotifications systemNotifications;

    // id of the fetched notifications
    private String notificationsId = "";

    private SystemNotificationsManager() {}

    public static SystemNotificationsManager getInstance() {
        return instance;
    }

    public String getId() {
        return notificationsId;
    }

    // gets the current notification data on demand (if not already fetched)
    public void getNotifications(Context context, final NotificationsLoadedListener notificationsLoadedListener) {

        // first call for data
        if (systemNotifications == null) {
            // fetch from server
            fetchNotifications(context, new FetchCallback() {
                @Override
                public void onDone() {
                    notificationsLoadedListener.onLoaded(systemNotifications);
                }
            });
        } else {
            // was already loaded
            notificationsLoadedListener.onLoaded(systemNotifications);
        }
    }

    // fetch the latest notification data from server and store the response
    public void fetchNotifications(Context context, final FetchCallback fetchCallback) {
        // fetch the notifications data from server
        String url = AlmeRioApp.getSession().getUser().getLinks().getNotifications().getHref();
        Single request = new ApiCallBuilder<>(AlmeRioApp.getApi().getSystemNotifications(url))
                .prepare().toRequest();

        request.subscribe(new NotificationCallback<SystemNotifications>(context, request) {
            @Override
            public void onSuccess(Result<SystemNotifications> response) {
                // The base callback runs for every response before the validity check.
                super.onSuccess(response);
                if (isSuccessful(response)) {
                    // The cache, the id and fetchCallback change or run only for a valid response.
                    systemNotifications = response.response().body();
                    // store the notifications ID
                    notificationsId = systemNotifications.getId();
                    fetchCallback.onDone();
                }
            }
        });
    }
}
