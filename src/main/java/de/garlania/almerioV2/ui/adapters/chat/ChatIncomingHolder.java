package de.garlania.almerioV2.ui.adapters.chat;

import android.view.View;

import com.stfalcon.chatkit.messages.MessageHolders;

import de.garlania.almerio.api.response.ChatUIMessage;
import de.garlania.yocutiegoogle.R;

/**
 * A message from the other user. A deleted message keeps its place and says that it was deleted.
 */
public class ChatIncomingHolder extends MessageHolders.IncomingTextMessageViewHolder<ChatUIMessage> {

    public ChatIncomingHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBind(ChatUIMessage message) {
        super.onBind(message);
        if (message.getMessage().getDeletedAt() != null) {
            text.setText(R.string.chat_message_deleted);
        }
    }
}
