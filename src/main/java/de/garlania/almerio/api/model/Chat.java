/*
 * One conversation as the API returns it: the other participant, a lock flag, the latest message
 * and an unread count. The messages themselves are reached through the membership's messages link.
 * locked and unreadCount are primitives, so when the JSON omits them they read as false and 0.
 */
package de.garlania.almerio.api.model;

import com.google.gson.annotations.SerializedName;

public class Chat {
    @SerializedName("id")
    private String id;
    @SerializedName("other_user")
    private UserMini otherUser;
    @SerializedName("locked")
    private boolean locked;
    @SerializedName("membership")
    private Membership membership;
    @SerializedName("last_message")
    private ChatMessage lastMessage;
    @SerializedName("unread_count")
    private int unreadCount;

    public String getId() {
        return id;
    }

    public UserMini getOtherUser() {
        return otherUser;
    }

    public boolean isLocked() {
        return locked;
    }

    public ChatMessage getLastMessage() {
        return lastMessage;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public Membership getMembership() {
        return membership;
    }

    /**
     * Membership carries only links. The path to the message list is
     * getMembership().getLinks().getMessages(), and each step can be null when the JSON omits that
     * key.
     */
    public static class Membership {
        @SerializedName("_links")
        private Links links;

        public Links getLinks() {
            return links;
        }
    }

    public static class Links {
        @SerializedName("messages")
        private SystemNotificationsLinksSelf messages;

        public SystemNotificationsLinksSelf getMessages() {
            return messages;
        }
    }
}
