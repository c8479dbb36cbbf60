/*
 * Builds and posts the notification for a new match, reading its payload as MyChatMessageResponse.
 * showNotification gets a picture URL from ChatMessageParser.getDarlingPictureSmallUrl and loads
 * it through Picasso on the main thread. It passes the bitmap to the base show, or uses the
 * launcher icon when there is no picture or loading fails. The entry carries a chat button whose
 * intent has the START_CHAT action, while taps on the body or the summary reopen SplashActivity
 * with this object as JSON in the INTENT_TAG extra. Channel id and group key are both
 * payload_type, and the summary is posted under MATCH_GROUP.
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
import android.os.Looper;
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

import transform.PictureTransform;

import app.core.ChatMessageParser;

public class PushNotificationMatch extends PushNotificationBase {

    /**
     * Registers the target in PENDING_TARGETS and returns it, so it can be passed straight to
     * into(); the callbacks remove it again.
     */
    private static Target holdTarget(Target target) {
        PENDING_TARGETS.add(target);
        return target;
    }

    @Override
    protected NotificationCompat.Builder getNotification(Bitmap largeIcon) {
        // Unlike the chat builder, this one adds the chat button unconditionally.
        return new NotificationCompat.Builder(mContext, payload_type)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(notification_body))
                .setContentTitle(notification_title)
                .setContentText(notification_body)
                .setSmallIcon(R.drawable.yo_cutie_status_bar)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                .setGroup(payload_type)
                .setContentIntent(this.getNotificationIntent())
                .addAction(R.drawable.notification_icon,
                        mContext.getString(R.string.notifications_chat),
                        this.getStartChatIntent())
                .setAutoCancel(true)
                .setSound(this.getSound())
                .setLargeIcon(largeIcon);
    }

    @Override
    protected NotificationCompat.Builder getNotificationGroup() {
        // The summary shares payload_type as its group key with the entries, so Android N and
        // later bundle them.
        return new NotificationCompat.Builder(mContext, payload_type)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setGroupSummary(true)
                .setStyle(new NotificationCompat.InboxStyle()
                        .setSummaryText(mContext.getString(R.string.notification_summary_match)))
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
        // The JSON extra leaves out the transient Context. parse(Intent) rebuilds the object from
        // it and takes the action from the intent.
        intent.putExtra(INTENT_TAG, new Gson().toJson(this));

        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }

        // Each PendingIntent gets a fresh request code, and on M and later it is also immutable.
        return PendingIntent.getActivity(mContext, PushNotificationBase.getUniqueId(), intent, flags);
    }

    @Override
    protected PendingIntent getNotificationIntent() {
        Intent intent = new Intent(mContext, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // No action is set, so the receiver gets null and maps it to DEFAULT.
        intent.putExtra(PushNotificationBase.INTENT_TAG, new Gson().toJson(this));

        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }

        return PendingIntent.getActivity(mContext, PushNotificationBase.getUniqueId(), intent, flags);
    }

    private PendingIntent getStartChatIntent() {
        Intent intent = new Intent(mContext, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // START_CHAT marks taps on the chat button.
        intent.setAction(PushNotificationActions.START_CHAT.name());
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
        // Returns null from O, where the channel owns the sound, and also when settings are
        // missing or the new-match sound is off.
        if (settings != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // raw resource id of the notification sound
            if (settings.getNotifications().getNewMatch().isSound())
                return Uri.parse("android.resource://" + mContext.getPackageName() + "/2131820545");
        }
        return null;
    }

    @Override
    public void showNotification() {
        MyChatMessageResponse message = new Gson().fromJson(payload, MyChatMessageResponse.class);
        String imageUrl = ChatMessageParser.getDarlingPictureSmallUrl(message);
        // Both null and empty URLs fall back to the launcher icon; the chat and system variants
        // check only for null.
        if (imageUrl != null && imageUrl.length() > 0) {
            final String picture = imageUrl;
            Looper looper = mContext.getMainLooper();
            // The load is posted to the main looper because Picasso's into(Target) must be called
            // there, and PENDING_TARGETS is only touched on that thread.
            new Handler(looper).post(new Runnable() {
                @Override
                public void run() {
                    Picasso.get().load(picture)
                            .transform(new PictureTransform())
                            .into(holdTarget(new Target() {
                                @Override
                                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                    // Releases the target, then shows the notification with the
                                    // loaded bitmap.
                                    PENDING_TARGETS.remove(this);
                                    show(bitmap);
                                }

                                @Override
                                public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                                    PENDING_TARGETS.remove(this);
                                    // On failure the notification is still posted, using the
                                    // launcher icon.
                                    show();
                                }

                                @Override
                                public void onPrepareLoad(Drawable placeHolderDrawable) {

                                }
                            }));

                }
            });

        } else {
            // Without a usable URL the notification is posted immediately with the launcher icon.
            show();
        }
    }

    @Override
    protected void vibrate() {
        Settings settings = AlmeRioApp.getInstance().getSettings();
        if (settings != null) {
            // Reached only below O, this vibrates for 500 ms when vibration for new matches is on.
            if (settings.getNotifications().getNewMatch().isVibrate()) {
                Vibrator v = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(500);
            }
        }
    }

    @Override
    public int getNotificationGroupId() {
        // This is the fixed summary id for matches, so a new match summary replaces the previous
        // one.
        return MATCH_GROUP;
    }

    @Override
    protected int getNotificationId() {
        // The id is assigned in parse(Map) from getUniqueId, or read back from the JSON after
        // parse(Intent).
        return this.notificationId;
    }
}
