/*
 * Renders one chat notification row through its data binding and lets the row be marked read or
 * deleted. The constructor registers the holder with the binding, and bind fills picture, time,
 * body and attachment text, then styles the row as read or unread. readChat asks the base class to
 * mark the stored message read and restyles the row only once the server confirms. bind must run
 * before readChat or the delete menu, since both use the message that bind stores.
 */
package app.notifications;

import android.content.Context;
import android.util.Log;
import android.view.View;

import app.core.DateUtils;
import app.core.DialogUtils;
import app.core.PictureLoader;

import app.databinding.ItemNotificationsSystemBinding;

import de.garlania.almerio.api.response.MyChatMessageResponse;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.yocutiegoogle.R;

/**
 * Row for chat notifications bound to ItemNotificationsSystemBinding.
 */
public class ChatNotificationHolder extends NotificationHolder {

    private final ItemNotificationsSystemBinding binding;

    public ChatNotificationHolder(ItemNotificationsSystemBinding binding, String chatId, Context context, DeleteListener listener){
        super(binding.getRoot(), chatId, context, listener);
        this.binding = binding;
        // Gives the layout's binding expressions access to this holder.
        this.binding.setViewModel(this);
    }

    public void readChat() {
        Log.w("Notification", "Read chat");
        // The restyle runs only on the base class's 204 success path, so a failed or non-204
        // response leaves the unread look in place.
        super.markChatRead(() -> resetUnreadStyle());
    }

    private void resetUnreadStyle() {
        binding.getRoot().setBackgroundColor(AlmeRioApp.getContext().getResources().getColor(R.color.white));
        binding.actionButton.setVisibility(View.INVISIBLE);
        binding.notificationsUserReadIcon.setImageResource(R.drawable.ring_notification_icon);
    }
    @Override
    public void bind(MyChatMessageResponse messageResponse) {
        super.bind(messageResponse);
        PictureLoader.loadPicture(messageResponse.getAttachmentPicture(), binding.notificationImage,
                R.drawable.notification_bell);

        binding.notificationTime.setText(DateUtils.formatChatDate(messageResponse.getCreatedAt(), AlmeRioApp.getContext()));

        binding.notificationBody.setText(messageResponse.getText());

        // A story attachment takes precedence and its rendered HTML fills the secondary line.
        // Without one, the line is cleared when there is no darling and hidden when there is one.
        if (messageResponse.getStoryAttachment() != null) {
            binding.notificationAdditionalText.setVisibility(View.VISIBLE);
            binding.notificationAdditionalText.setText(DialogUtils.fromHtml(messageResponse.getStoryAttachment().getRendered()));
        } else if (messageResponse.getDarling() == null) {
            binding.notificationBody.setText(messageResponse.getText());
            binding.notificationAdditionalText.setText("");
        } else {
            binding.notificationAdditionalText.setVisibility(View.GONE);
        }
        // Read notifications get a white background
        if (messageResponse.getReadAt() != null) {
            binding.getRoot().setBackgroundColor(AlmeRioApp.getContext().getResources().getColor(R.color.white));
            binding.actionButton.setVisibility(View.INVISIBLE);
            binding.notificationsUserReadIcon.setImageResource(R.drawable.ring_notification_icon);
        } else {
            binding.getRoot().setBackgroundColor(AlmeRioApp.getContext().getResources().getColor(R.color.notitifcationBackgroundColorUnread));
            binding.actionButton.setVisibility(View.VISIBLE);
            binding.notificationsUserReadIcon.setImageResource(R.drawable.ring_notification_icon_selected);
        }
        // Set again on every bind so a recycled row opens the menu for its current message, which
        // the base class reads from the stored field at click time.
        binding.deleteOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMenu(context,v);
            }
        });
        // Applies pending binding changes at once, so a recycled row shows this message right
        // away.
        binding.executePendingBindings();
    }
}
