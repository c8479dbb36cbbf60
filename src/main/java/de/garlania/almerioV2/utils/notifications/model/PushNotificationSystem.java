/*
 * Builds and posts generic system notifications and serves as the parent of the story variants.
 * showNotification reads the attachment picture from the payload and loads it through
 * PictureLoader on the main thread. It passes the bitmap to the base show, or uses the launcher
 * icon when there is no picture or loading fails. Entries and the summary use payload_type as
 * channel id and group key, and the summary is posted under SYSTEM_GROUP. Taps reopen
 * SplashActivity with this object as JSON in the INTENT_TAG extra, and the summary tap also sets
 * the GROUP action.
 */
package de.garlania.almerioV2.utils.notifications.model;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Vibrator;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import de.garlania.almerio.api.model.Settings;
import de.garlania.almerio.api.response.MyChatMessageResponse;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.almerioV2.ui.splash.SplashActivity;
import de.garlania.yocutiegoogle.R;

import app.core.PictureLoader;

public class PushNotificationSystem extends PushNotificationBase {

    @Override
    protected NotificationCompat.Builder getNotification(Bitmap largeIcon){
        // This entry uses default priority, whereas chat and match entries use high priority.
        return new NotificationCompat.Builder(mContext, this.payload_type)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(notification_body))
                .setContentTitle(notification_title)
                .setContentText(notification_body)
                .setSmallIcon(R.drawable.yo_cutie_status_bar)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setGroup(payload_type)
                .setAutoCancel(true)
                .setSound(this.getSound())
                .setContentIntent(this.getNotificationIntent())
                .setLargeIcon(largeIcon);
    }

    @Override
    protected NotificationCompat.Builder getNotificationGroup() {
        // Subclasses that override only getNotification reuse this summary with the same
        // payload_type key.
        return new NotificationCompat.Builder(mContext, this.payload_type)
                .setGroupSummary(true)
                .setStyle(new NotificationCompat.InboxStyle().setSummaryText(mContext.getString(R.string.notification_summary_system)))
                .setSmallIcon(R.drawable.yo_cutie_status_bar)
                .setGroup(payload_type)
                .setAutoCancel(true)
                .setContentIntent(this.getNotificationGroupIntent());
    }

    @Override
    protected PendingIntent getNotificationGroupIntent() {
        Intent intent = new Intent(mContext, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setAction(PushNotificationActions.GROUP.name());
        // The object is serialised without the transient Context. parse(Intent) restores the rest
        // and then sets the action to GROUP from the intent.
        intent.putExtra(INTENT_TAG, new Gson().toJson(this));

        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }

        // The request code comes from getUniqueId, so PendingIntents from earlier notifications
        // are not reused; FLAG_IMMUTABLE is added only where API 23 provides it.
        return PendingIntent.getActivity(mContext, PushNotificationBase.getUniqueId(), intent, flags);
    }

    @Override
    protected PendingIntent getNotificationIntent() {
        Intent intent = new Intent(mContext, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // No action is set, so a tap on the body arrives with a null action that maps to DEFAULT.
        intent.putExtra(PushNotificationBase.INTENT_TAG, new Gson().toJson(this));

        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }

        return PendingIntent.getActivity(mContext, PushNotificationBase.getUniqueId(), intent, flags);
    }

    @Override
    protected Uri getSound() {
        Settings settings = AlmeRioApp.getInstance().getSettings();
        // Returns null from O, where the channel sets the sound, and also whenever settings are
        // missing or the system sound setting is off.
        if (settings != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // raw resource id of the notification sound
            if (settings.getNotifications().getSystem().isSound())
                return Uri.parse("android.resource://" + mContext.getPackageName() + "/2131820546");
        }
        return null;
    }

    @Override
    public void showNotification() {
        Gson mapper = new Gson();
        MyChatMessageResponse response = mapper.fromJson(this.payload, MyChatMessageResponse.class);

        // Only a null URL skips loading; any other value, even an empty one, goes to PictureLoader
        // as is.
        final String imageUrl = response.getAttachmentPicture();
        if (imageUrl != null) {
            // PictureLoader is handed a Picasso Target, so the call is posted to the main looper,
            // the only thread that touches PENDING_TARGETS.
            new Handler(mContext.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Target target = new Target() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                            // Releases the held target and shows the notification with the loaded
                            // picture; on failure the launcher icon is used instead.
                            PENDING_TARGETS.remove(this);
                            show(bitmap);
                        }

                        @Override
                        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                            PENDING_TARGETS.remove(this);
                            show();
                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {

                        }
                    };
                    // The target is held strongly here until one of its callbacks removes it.
                    PENDING_TARGETS.add(target);
                    PictureLoader.loadTarget(imageUrl, target);
                }
            });
        } else {
            show();
        }
    }

    @Override
    protected void vibrate() {
        Settings settings = AlmeRioApp.getInstance().getSettings();
        if (settings != null) {
            if (settings.getNotifications().getSystem().isVibrate()) {
                // Reached only below O, this vibrates for 500 ms when system vibration is enabled.
                Vibrator v = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(500);
            }
        }
    }

    @Override
    public int getNotificationGroupId() {
        // Subclasses that do not override this share the id, as the story-system variant does.
        return SYSTEM_GROUP;
    }

    @Override
    protected int getNotificationId() {
        return this.notificationId;
    }

}
