/*
 * One chat message, mapped to the snake_case keys created_at and deleted_at. Every field except
 * attachment has a setter, so a message can be built or changed locally as well as deserialized.
 */
package de.garlania.almerio.api.model;

import com.google.gson.annotations.SerializedName;
import java.util.Date;

public class ChatMessage {
    @SerializedName("id")
    private String id;
    @SerializedName("text")
    private String text;
    @SerializedName("created_at")
    private Date createdAt;
    /**
     * Stays null when the JSON has no deleted_at.
     */
    @SerializedName("deleted_at")
    private Date deletedAt;
    @SerializedName("sender")
    private UserMini sender;
    /**
     * attachment has no setter, so it comes only from deserialization.
     */
    @SerializedName("attachment")
    private ChatMessageAttachment attachment;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(Date deletedAt) {
        this.deletedAt = deletedAt;
    }

    public UserMini getSender() {
        return sender;
    }

    public void setSender(UserMini sender) {
        this.sender = sender;
    }

    public ChatMessageAttachment getAttachment() {
        return attachment;
    }
}
