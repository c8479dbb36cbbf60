package mappers;

import java.util.ArrayList;
import java.util.List;

import de.garlania.almerio.api.model.Chat;
import de.garlania.almerio.api.model.ChatMessage;
import de.garlania.almerio.api.response.ChatUIMessage;

/**
 * Turns a page of chat messages into the items of the chat's message list, in the same order.
 */
public class ChatUIMapper {

    private final Chat chat;

    public ChatUIMapper(Chat chat) {
        this.chat = chat;
    }

    public List<ChatUIMessage> convert(List<ChatMessage> messages) {
        List<ChatUIMessage> result = new ArrayList<>();
        if (messages != null) {
            for (ChatMessage message : messages) {
                result.add(new ChatUIMessage(message, chat));
            }
        }
        return result;
    }
}
