/*
 * Builds and posts the notification for an incoming chat message, reading its JSON payload as
 * MyChatMessageResponse. showNotification loads the sender's small main picture through Picasso on
 * the main thread and passes it to the base show. When there is no picture, or loading fails, it
 * uses the launcher icon instead. The entry and its summary both use payload_type as channel id
 * and group key, so chat entries stack under one summary posted with id CHAT_GROUP. Each tap
 * target reopens SplashActivity with this object serialised as JSON in the INTENT_TAG extra, which
 * PushNotificationBase.parse(Intent) reads back.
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

public class PushNotificationChat extends PushNotificationBase {

    @Override
    protected NotificationCompat.Builder getNotification(Bitmap largeIcon) {
        // The payload is parsed again here, separately from showNotification, so the builder works
        // straight from the raw JSON.
        MyChatMessageResponse message = new Gson().fromJson(payload, MyChatMessageResponse.class);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, payload_type)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(notification_body))
                .setContentTitle(notification_title)
                .setContentText(notification_body)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                .setSmallIcon(R.drawable.yo_cutie_status_bar)
                .setGroup(payload_type)
                .setContentIntent(this.getNotificationIntent())
                .setAutoCancel(true)
                .setSound(getSound())
                .setLargeIcon(largeIcon);

        // Messages from the system user get no profile button; all other messages get one.
        if (!message.isSystemUser()) {
            builder.addAction(R.drawable.notification_icon,
                    mContext.getString(R.string.chat_profile),
                    this.getOpenProfileIntent());
        }
        return builder;
    }

    @Override
    protected NotificationCompat.Builder getNotificationGroup() {
        // This is the summary for the chat group. Because it shares the group key with the
        // entries, Android N and later bundle them under it.
        return new NotificationCompat.Builder(mContext, payload_type)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setGroupSummary(true)
                .setStyle(new NotificationCompat.InboxStyle().setSummaryText(mContext.getString(R.string.notification_summary_chat)))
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
        // Gson skips the transient Context, so the extra holds only the data fields, including
        // notificationId.
        intent.putExtra(INTENT_TAG, new Gson().toJson(this));

        // FLAG_IMMUTABLE exists only from API 23 (M), hence the version check.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }

        // A fresh request code on each call keeps this PendingIntent apart from those of earlier
        // notifications. FLAG_UPDATE_CURRENT refreshes the extras if one still matches.
        return PendingIntent.getActivity(mContext, PushNotificationBase.getUniqueId(), intent, flags);
    }

    @Override
    protected PendingIntent getNotificationIntent() {
        // No action is set, so after parse(Intent) the action is null and getAction yields
        // DEFAULT.
        Intent intent = new Intent(mContext, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(PushNotificationBase.INTENT_TAG, new Gson().toJson(this));

        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }

        return PendingIntent.getActivity(mContext, PushNotificationBase.getUniqueId(), intent, flags);
    }

    private PendingIntent getOpenProfileIntent() {
        Intent intent = new Intent(mContext, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // OPEN_PROFILE marks taps on the profile button and separates them from taps on the body.
        intent.setAction(PushNotificationActions.OPEN_PROFILE.name());
        intent.putExtra(INTENT_TAG, new Gson().toJson(this));

        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }

        return PendingIntent.getActivity(mContext, PushNotificationBase.getUniqueId(), intent, flags);
    }

    @Override
    protected Uri getSound() {
        Settings settings = AlmeRioApp.getInstance().getSettings();
        // From O the channel defines the sound, so the method returns null there. It also returns
        // null when settings are not loaded or when sound for new messages is off.
        if (settings != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // raw resource id of the notification sound
            if (settings.getNotifications().getNewMessage().isSound())
                return Uri.parse("android.resource://" + mContext.getPackageName() + "/2131820546");
        }
        return null;
    }

    @Override
    public void showNotification() {
        MyChatMessageResponse message = new Gson().fromJson(payload, MyChatMessageResponse.class);
        String imageUrl = null;
        // The sender must be present here; only a missing main picture leads to the launcher icon.
        if (message.getSender().getMainPicture() != null) {
            imageUrl = message.getSender().getMainPicture().getLinks().getPictureSmall().getHref();
        }
        if (imageUrl != null) {
            final String picture = imageUrl;
            Looper looper = mContext.getMainLooper();
            // Picasso's into(Target) must run on the main thread, so the load is posted there,
            // which also keeps PENDING_TARGETS on a single thread.
            new Handler(looper).post(new Runnable() {
                @Override
                public void run() {
                    Target target = new Target() {
                                @Override
                                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                    // The strong reference is dropped before showing; either
                                    // callback ends the load.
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
                    // The target is added before the load so it stays reachable while Picasso
                    // holds it only weakly.
                    PENDING_TARGETS.add(target);
                    Picasso.get().load(picture)
                            .transform(new PictureTransform())
                            .into(target);

                }
            });

        } else {
            // Without a picture URL the notification is posted at once with the launcher icon.
            show();
        }
    }

    @Override
    protected void vibrate() {
        Settings settings = AlmeRioApp.getInstance().getSettings();
        if (settings != null) {
            if (settings.getNotifications().getNewMessage().isVibrate()) {
                Vibrator v = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
                // This is a 500 ms pulse, reached only below O through displayNotification and
                // only when vibration for new messages is on.
                v.vibrate(500);
            }
        }
    }

    @Override
    public int getNotificationGroupId() {
        // Every chat summary uses this same id, so posting a new one replaces the previous
        // summary.
        return CHAT_GROUP;
    }

    @Override
    protected int getNotificationId() {
        return this.notificationId;
    }
}
