/*
 * Shows the rendered story HTML as text when the payload carries a story attachment, and otherwise
 * uses the parent's plain layout. The summary, intents, sound, vibration and picture loading all
 * come from PushNotificationSystem, so the summary goes under SYSTEM_GROUP.
 */
package de.garlania.almerioV2.utils.notifications.model;

import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;

import de.garlania.almerio.api.model.Story;
import de.garlania.almerio.api.response.MyChatMessageResponse;
import de.garlania.yocutiegoogle.R;

import app.core.DialogUtils;

public class PushNotificationStorySystem extends PushNotificationSystem {

    @Override
    protected NotificationCompat.Builder getNotification(Bitmap largeIcon) {
        Gson mapper = new Gson();
        MyChatMessageResponse response = mapper.fromJson(this.payload, MyChatMessageResponse.class);

        Story story = response.getStoryAttachment();
        if(story != null) {
            // Only the later setStyle call takes effect, so the expanded view shows the rendered
            // story under notification_title.
            return new NotificationCompat.Builder(mContext, payload_type)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(notification_body))
                .setContentTitle(notification_title)
                .setContentText(DialogUtils.fromHtml(story.getRendered()))
                .setSmallIcon(R.drawable.yo_cutie_status_bar)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setGroup(payload_type)
                .setAutoCancel(true)
                .setSound(this.getSound())
                .setContentIntent(this.getNotificationIntent())
                .setLargeIcon(largeIcon)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(DialogUtils.fromHtml(story.getRendered()))
                        .setBigContentTitle(notification_title));
        }

        // With no story the plain system entry is used, with notification_body as its text.
        return super.getNotification(largeIcon);
    }

    @Override
    public void showNotification() {
        super.showNotification();
    }

}
