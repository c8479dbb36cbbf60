/*
 * Renders a notification about likes on a story. When the story carries a votes link, it offers a
 * banner button that opens the story likes screen. bind stores the message through the base class,
 * fills picture, time and body, and sets attachment and banner visibility. It then applies read or
 * unread styling and attaches the delete menu and banner click handlers. readChat asks the base
 * class to mark the bound message read and restyles the row once the server confirms it.
 */
package app.notifications;

import android.content.Context;
import android.util.Log;
import android.view.View;

import app.core.Analytics;
import app.core.DateUtils;
import app.core.DialogUtils;
import app.core.PictureLoader;

import app.databinding.NotificationStoryLikesBinding;

import de.garlania.almerio.api.response.MyChatMessageResponse;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.almerioV2.ui.main.stories.StoryLikesActivity;
import de.garlania.yocutiegoogle.R;

public class StoryLikesNotificationHolder extends NotificationHolder {

    private final NotificationStoryLikesBinding binding;

    public StoryLikesNotificationHolder(NotificationStoryLikesBinding binding, String chatId, Context context, DeleteListener listener){
        super(binding.getRoot(), chatId, context, listener);
        this.binding = binding;
        // Registers this holder as the layout's item variable for its binding expressions.
        this.binding.setItem(this);
    }
    public void readChat() {
        Log.w("Notification", "Read chat");
        // Restyling waits for a 204 from the read request; on any other outcome the unread look
        // stays.
        super.markChatRead(() -> resetUnreadStyle());
    }
    private void resetUnreadStyle() {
        binding.getRoot().setBackgroundColor(AlmeRioApp.getContext().getResources().getColor(R.color.white));
        binding.actionButton.setVisibility(View.INVISIBLE);
        binding.readIcon.setImageResource(R.drawable.ring_notification_icon);
    }
    @Override
    public void bind(final MyChatMessageResponse messageResponse) {
        super.bind(messageResponse);
        PictureLoader.loadPicture(messageResponse.getAttachmentPicture(), binding.image,
                R.drawable.notification_bell);

        binding.time.setText(DateUtils.formatChatDate(messageResponse.getCreatedAt(), AlmeRioApp.getContext()));

        binding.body.setText(messageResponse.getText());

        // Without a story attachment both the extra text and the banner are hidden. With one, the
        // text always shows, but the banner appears only if the attachment has a votes link.
        if (messageResponse.getStoryAttachment() != null) {
            if(messageResponse.getStoryAttachment().getLinks().getVotes()!=null){
                binding.bannerAction.setVisibility(View.VISIBLE);
            } else {
                binding.bannerAction.setVisibility(View.GONE);
            }
            binding.additionalText.setVisibility(View.VISIBLE);
            binding.additionalText.setText(DialogUtils.fromHtml(messageResponse.getStoryAttachment().getRendered()));
            // The label is set even when the banner is gone, so it is already correct whenever a
            // later bind shows the banner.
            binding.bannerAction.setText(R.string.story_likes_view);
        } else {
            binding.additionalText.setVisibility(View.GONE);
            binding.bannerAction.setVisibility(View.GONE);
        }

        // Read notifications get a white background
        if (messageResponse.getReadAt() != null ) {
            binding.getRoot().setBackgroundColor(AlmeRioApp.getContext().getResources().getColor(R.color.white));
            binding.actionButton.setVisibility(View.INVISIBLE);
            binding.readIcon.setImageResource(R.drawable.ring_notification_icon);
        } else {
            binding.getRoot().setBackgroundColor(AlmeRioApp.getContext().getResources().getColor(R.color.notitifcationBackgroundColorUnread));
            binding.actionButton.setVisibility(View.VISIBLE);
            binding.readIcon.setImageResource(R.drawable.ring_notification_icon_selected);
        }
        binding.deleteOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMenu(context,v);
            }
        });
        // Replaced on every bind; the click uses the final messageResponse captured here, so it
        // opens the story of the message bound at that time.
        binding.bannerAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String title = AlmeRioApp.getContext().getResources().getString(R.string.story_likes_title);
               // Passes the localized title and the story attachment of this row's message, then
               // the click is logged with the system origin.
               StoryLikesActivity.start(AlmeRioApp.getContext(),title,messageResponse.getStoryAttachment());

                Analytics.getInstance().logEventWithOrigin(R.string.event_story_likes_view, R.string.event_origin_system);
            }
        });

        // Flushes pending binding changes immediately so the recycled row shows this message
        // without waiting a frame.
        binding.executePendingBindings();
    }
}
