/*
 * Handles likes on a story as a variant of the system notification. When the payload carries a
 * story attachment it shows the rendered story text; otherwise it falls back to the
 * PushNotificationSystem entry. Unlike its parent, the story entry and the summary use
 * notification_tag as channel id and group key, and the summary is posted under STORY_LIKE_GROUP.
 * Intents, sound, vibration and picture loading are inherited.
 */
package de.garlania.almerioV2.utils.notifications.model;

import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;

import de.garlania.almerio.api.model.Story;
import de.garlania.almerio.api.response.MyChatMessageResponse;
import de.garlania.yocutiegoogle.R;

import app.core.DialogUtils;

public class PushNotificationStoryLike extends PushNotificationSystem {

    @Override
    protected NotificationCompat.Builder getNotification(Bitmap largeIcon) {
        Gson mapper = new Gson();
        MyChatMessageResponse response = mapper.fromJson(this.payload, MyChatMessageResponse.class);

        // Without an attachment the method uses the plain system layout, which keys on
        // payload_type instead.
        Story story = response.getStoryAttachment();
        if(story != null) {
            // notification_body serves as the title here. The button and a tap on the body fire
            // the same content intent, which carries no action and so maps to DEFAULT.
            return new NotificationCompat.Builder(mContext, notification_tag)
                .setSmallIcon(R.drawable.yo_cutie_status_bar)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                .setContentTitle(notification_body)
                .setContentText(DialogUtils.fromHtml(story.getRendered()))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setGroup(notification_tag)
                .setAutoCancel(true)
                .addAction(R.drawable.notification_icon,
                        mContext.getString(R.string.story_likes_view),
                        this.getNotificationIntent())
                .setSound(this.getSound())
                .setContentIntent(this.getNotificationIntent())
                .setLargeIcon(largeIcon)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(DialogUtils.fromHtml(story.getRendered()))
                        .setBigContentTitle(notification_body));
        }

        return super.getNotification(largeIcon);
    }

    @Override
    protected NotificationCompat.Builder getNotificationGroup() {
        // The summary is keyed on notification_tag, which matches the entry built in the story
        // branch.
        return new NotificationCompat.Builder(mContext, notification_tag)
                .setGroupSummary(true)
                .setStyle(new NotificationCompat.InboxStyle().setSummaryText(mContext.getString(R.string.notification_summary_likes)))
                .setSmallIcon(R.drawable.yo_cutie_status_bar)
                .setGroup(notification_tag)
                .setAutoCancel(true)
                .setContentIntent(this.getNotificationGroupIntent());
    }

    @Override
    public int getNotificationGroupId() {
        return STORY_LIKE_GROUP;
    }

    @Override
    public void showNotification() {
        // Picture loading is delegated to the system variant, which reads the attachment picture
        // from the payload.
        super.showNotification();
    }

}
