/*
 * Adapts a ChatMessage to chatkit's IMessage, so the message list can show it. Id, text and
 * creation date come straight from the wrapped message. The author comes from the message's
 * sender, or from the chat's other user when the message carries none. The avatar comes from
 * MyChatMessageResponse.pictureSmallOf.
 */
package de.garlania.almerio.api.response;

import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.commons.models.IUser;

import de.garlania.almerio.api.model.Chat;
import de.garlania.almerio.api.model.ChatMessage;
import de.garlania.almerio.api.model.UserMini;

import java.util.Date;

/**
 * A chat message as the message list shows it: its author is the message's sender.
 */
public class ChatUIMessage implements IMessage {
    private ChatMessage message;
    private Chat chat;

    public ChatUIMessage(ChatMessage message, Chat chat) {
        this.message = message;
        this.chat = chat;
    }

    public ChatMessage getMessage() {
        return message;
    }

    @Override
    public String getId() {
        return message.getId();
    }

    @Override
    public String getText() {
        return message.getText();
    }

    @Override
    public Date getCreatedAt() {
        return message.getCreatedAt();
    }

    @Override
    public IUser getUser() {
        // A message with no sender counts as written by the chat's other user.
        final UserMini sender = message.getSender() != null ? message.getSender() : chat.getOtherUser();
        // Each call builds a new IUser over the chosen UserMini; it holds no copy of the fields.
        return new IUser() {
            @Override
            public String getId() {
                return sender.getId();
            }

            @Override
            public String getName() {
                return sender.getNickname();
            }

            @Override
            public String getAvatar() {
                // Null when the sender has no main picture or small-picture link.
                return MyChatMessageResponse.pictureSmallOf(sender);
            }
        };
    }
}
