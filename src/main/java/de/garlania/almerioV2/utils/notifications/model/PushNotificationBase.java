/*
 * Holds the shared model for a push message, built either from the raw data map or from the intent
 * of a tapped notification; subclasses supply the builders, pending intents, sound and vibration.
 * Gson fills the public fields, and PayloadClassResolver picks the concrete subclass from the same
 * data. Showing goes through show() or show(Bitmap) into displayNotification, which asks the
 * subclass for its builders and posts the entry and, from Android N, a group summary. mContext
 * must be set before any show call, because every builder and intent uses it.
 */
package de.garlania.almerioV2.utils.notifications.model;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.gson.Gson;

import de.garlania.yocutiegoogle.R;

import com.squareup.picasso.Target;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.core.Analytics;

import payload.PayloadClassResolver;

public abstract class PushNotificationBase {
    public static final String INTENT_TAG = "notification";

    /**
     * The field is transient, so Gson neither writes it into intent extras nor reads it back, and
     * parse(Intent) leaves it null.
     */
    public transient Context mContext;
    public String payload;
    public String payload_type;
    public String action;
    public String notification_title;
    public String notification_body;
    public String notification_tag;
    public int notificationId;

    /**
     * These are fixed ids for each category's group summary, returned by getNotificationGroupId; a
     * new summary in the same category replaces the earlier one.
     */
    protected static final int YO_GROUP = 1;
    protected static final int SYSTEM_GROUP = 2;
    protected static final int MATCH_GROUP = 3;
    protected static final int CHAT_GROUP = 4;
    protected static final int STORY_LIKE_GROUP = 5;

    // Picasso holds targets weakly, so the subclasses keep their pending picture targets here
    // until a callback runs. Only touched on the main thread.
    protected static final Set<Target> PENDING_TARGETS = new HashSet<>();

    // lower 28 bits of the current time, used as notification id and request code
    public static int getUniqueId() {
        // The mask also clears bit 31, so the result is never negative and lies between 0 and
        // 268435455.
        return (int) (System.currentTimeMillis() & 0xfffffffL);
    }

    public static PushNotificationBase parse(Map<String, String> data, Context mContext) {
        Gson mapper = new Gson();
        // Gson turns the string map into a JSON tree and binds it to the subclass that
        // PayloadClassResolver picks. The Context and a fresh id are set afterwards because
        // neither comes from the data.
        PushNotificationBase response = mapper.fromJson(mapper.toJsonTree(data), PayloadClassResolver.fromMap(data));
        response.mContext = mContext;
        response.notificationId = PushNotificationBase.getUniqueId();
        return response;
    }

    public static PushNotificationBase parse(Intent intent) {
        if(intent.getExtras() != null && intent.getStringExtra(INTENT_TAG) != null) {
            Gson mapper = new Gson();
            String data = intent.getStringExtra(INTENT_TAG);
            // action is taken from the intent rather than the JSON, so it records which button or
            // tap launched the activity for PushNotificationActions.getAction. notificationId and
            // the other data fields come back from the JSON.
            PushNotificationBase response = mapper.fromJson(data, PayloadClassResolver.fromString(data));
            response.action = intent.getAction();
            return response;
        } else return null;
    }

    /**
     * Only payload_type is checked, because it is the channel id and group key for most
     * subclasses; the other fields may still be null.
     */
    public Boolean isValid() {
        return payload_type != null;
    }

    protected abstract NotificationCompat.Builder getNotification(Bitmap largeIcon);

    protected abstract NotificationCompat.Builder getNotificationGroup();

    protected abstract PendingIntent getNotificationIntent();

    protected abstract PendingIntent getNotificationGroupIntent();

    protected abstract Uri getSound();

    public abstract void showNotification();

    public abstract int getNotificationGroupId();

    protected abstract int getNotificationId();

    protected abstract void vibrate();

    private void displayNotification(Bitmap largeIcon) {
        // Group summaries bundle their children only from N onwards, so older versions post just
        // the single entry. The entry is posted before its summary.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NotificationManagerCompat notificationHelper = NotificationManagerCompat.from(this.mContext);
            notificationHelper.notify(this.getNotificationId(), this.getNotification(largeIcon).build());
            notificationHelper.notify(this.getNotificationGroupId(), this.getNotificationGroup().build());

        } else {
            NotificationManagerCompat notificationHelper = NotificationManagerCompat.from(this.mContext);
            notificationHelper.notify(this.getNotificationId(), this.getNotification(largeIcon).build());

        }

        // From O the channel controls vibration, so the subclass hook runs only on older versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            vibrate();
        }
        Analytics.getInstance().logEvent(R.string.event_notification_receive);
    }

    public void show(Bitmap largeIcon) {
        this.displayNotification(largeIcon);
    }

    public void show() {
        // The launcher icon is the fallback large icon when there is no picture or when loading
        // fails.
        this.displayNotification(BitmapFactory.decodeResource(mContext.getResources(),
                R.mipmap.ic_launcher));
    }
}
