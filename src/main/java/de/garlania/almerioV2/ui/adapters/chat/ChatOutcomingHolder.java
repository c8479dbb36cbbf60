package de.garlania.almerioV2.ui.adapters.chat;

import android.view.View;

import com.stfalcon.chatkit.messages.MessageHolders;

import de.garlania.almerio.api.response.ChatUIMessage;
import de.garlania.yocutiegoogle.R;

/**
 * A message the user sent. A deleted message keeps its place and says that it was deleted.
 */
public class ChatOutcomingHolder extends MessageHolders.OutcomingTextMessageViewHolder<ChatUIMessage> {

    public ChatOutcomingHolder(View itemView) {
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
