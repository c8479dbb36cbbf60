/*
 * Extends ChatMessage with read time, flags, a chat id and user links. It also reads typed objects
 * out of the attachment's untyped content map. content() re-serializes the map entry under a key
 * into a JSON tree and parses that into the requested class. getUserMini, getDarling and
 * getStoryAttachment are thin calls to it. The picture helpers walk nested maps or UserMini links,
 * returning null, or an empty string in getUserPictureSmall, wherever a level is missing.
 */
package de.garlania.almerio.api.response;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import de.garlania.almerio.api.model.ChatMessage;
import de.garlania.almerio.api.model.Story;
import de.garlania.almerio.api.model.UserLinks;
import de.garlania.almerio.api.model.UserMini;

import java.util.Date;
import java.util.Map;

/**
 * A message as its receiver sees it, with the notification details that the attachment content
 * carries (the user it is about, the darling, the story).
 */
public class MyChatMessageResponse extends ChatMessage {
    @SerializedName("read_at")
    private Date readAt;
    /**
     * The three flags are primitives, so keys absent from the JSON read as false.
     */
    @SerializedName("match")
    private boolean match;
    @SerializedName("snooze")
    private boolean snooze;
    @SerializedName("system_user")
    private boolean systemUser;
    @SerializedName("one_to_one_chat")
    private String oneToOneChat;
    @SerializedName("_links")
    private UserLinks links;

    public Date getReadAt() {
        return readAt;
    }

    public boolean isMatch() {
        return match;
    }

    public boolean isSnooze() {
        return snooze;
    }

    public boolean isSystemUser() {
        return systemUser;
    }

    public String getOneToOneChat() {
        return oneToOneChat;
    }

    public UserLinks getLinks() {
        return links;
    }

    public UserMini getUserMini() {
        return content("user", UserMini.class);
    }

    public UserMini getDarling() {
        return content("darling", UserMini.class);
    }

    public Story getStoryAttachment() {
        return content("story", Story.class);
    }

    /** The small picture of the story that the attachment is about, or null. */
    public String getAttachmentPicture() {
        Story story = getStoryAttachment();
        // Only a story whose attachment was parsed into a Map has a picture; any other type or
        // null gives null.
        Object picture = story == null ? null : story.getAttachment();
        if (!(picture instanceof Map)) {
            return null;
        }
        Object links = ((Map<?, ?>) picture).get("_links");
        // The path followed is attachment → "_links" → "picture_small" → "href", and each level
        // must itself be a Map.
        Object small = links instanceof Map ? ((Map<?, ?>) links).get("picture_small") : null;
        // If "picture_small" is a map without "href", String.valueOf returns the four-letter text
        // "null", not a null reference.
        return small instanceof Map ? String.valueOf(((Map<?, ?>) small).get("href")) : null;
    }

    /** The user's small picture, or "" when there is none (its callers show the placeholder then). */
    public String getUserPictureSmall(UserMini user) {
        String href = pictureSmallOf(user);
        // Turns the missing-picture null from pictureSmallOf into "", e.g. a user whose main
        // picture has no links yields "".
        return href == null ? "" : href;
    }

    public static String pictureSmallOf(UserMini user) {
        // Every step from user to small-picture link is checked, so any missing level returns null
        // instead of throwing.
        if (user == null || user.getMainPicture() == null || user.getMainPicture().getLinks() == null
                || user.getMainPicture().getLinks().getPictureSmall() == null) {
            return null;
        }
        return user.getMainPicture().getLinks().getPictureSmall().getHref();
    }

    private <T> T content(String key, Class<T> type) {
        // Without an attachment, or with content that is not a Map, every typed lookup returns
        // null.
        Object content = getAttachment() == null ? null : getAttachment().getContent();
        Object value = content instanceof Map ? ((Map<?, ?>) content).get(key) : null;
        Gson gson = new Gson();
        // The entry is a generic structure of maps and lists, so it is turned back into a JSON
        // tree and parsed as the target class; e.g. content {"user": {...}} becomes a UserMini
        // through getUserMini. A new default Gson is used each call.
        return value == null ? null : gson.fromJson(gson.toJsonTree(value), type);
    }
}
