package de.garlania.almerioV2.utils;

import app.core.ChatMessageParser;
import de.garlania.almerio.api.response.MyChatMessageResponse;

/**
 * Reads what a yo or match notification needs to open the chat with the other user.
 */
public final class ChatMessageUtils {

    private ChatMessageUtils() {
    }

    /** A chat can be opened when the message links one. */
    public static boolean canOpenChat(MyChatMessageResponse message) {
        String chat = message.getOneToOneChat();
        return chat != null && !chat.isEmpty();
    }

    public static String getDarlingPicture(MyChatMessageResponse message) {
        return ChatMessageParser.getDarlingPictureSmallUrl(message);
    }
}
