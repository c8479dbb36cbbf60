package de.garlania.almerioV2.utils.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.core.DialogUtils;
import de.garlania.almerio.api.model.AppInstance;
import de.garlania.almerio.api.model.AppInstanceType;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.almerioV2.utils.notifications.model.PushNotificationBase;
import network.ApiRequest;

/**
 * Firebase messaging: registers this device's push token with the backend as the user's app
 * instance, and posts each push through its PushNotification model on the channel it names.
 */
public class FMService extends FirebaseMessagingService {

    /** Asks Firebase for the token; without a configured Firebase app there is none to register. */
    public static void registerToken(Context context) {
        if (FirebaseApp.getApps(context).isEmpty()) {
            return;
        }
        FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance();
        if (instanceId == null) {
            // No instance-id service in this process (the Play services that deliver push are absent).
            return;
        }
        instanceId.getInstanceId().addOnSuccessListener(result -> sendToken(context, result.getToken()));
    }

    /** The app instance is keyed by the device id, so a new token replaces the device's old one. */
    private static void sendToken(Context context, String token) {
        if (!AlmeRioApp.getSession().isLoggedIn()) {
            return;
        }
        new ApiRequest<AppInstance>().executeQuietly(AlmeRioApp.getApi().fetchAppInstance(new AppInstanceType(token),
                DialogUtils.getUniqueId(context)), data -> { }, context);
    }

    @Override
    public void onNewToken(String token) {
        sendToken(this, token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        PushNotificationBase notification = PushNotificationBase.parse(remoteMessage.getData(), this);
        if (!notification.isValid()) {
            return;
        }
        createChannel(notification.payload_type);
        if (notification.notification_tag != null) {
            createChannel(notification.notification_tag);
        }
        notification.showNotification();
    }

    /** The models post on a channel named by payload_type (story likes by notification_tag). */
    private void createChannel(String id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(id, id, NotificationManager.IMPORTANCE_HIGH));
        }
    }
}
