/*
 * A typed attachment: type names its kind and content holds the payload as untyped JSON, so a
 * reader has to check type before it interprets content.
 */
package de.garlania.almerio.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * What a notification message is about; content is the raw JSON object (a JsonMap).
 */
public class ChatMessageAttachment {
    @SerializedName("type")
    private TypeEnum type;
    @SerializedName("content")
    private Object content;

    public TypeEnum getType() {
        return type;
    }

    public Object getContent() {
        return content;
    }

    public enum TypeEnum {
        @SerializedName("yo_received") YO_RECEIVED("yo_received"),
        @SerializedName("yo_match") YO_MATCH("yo_match"),
        @SerializedName("story_upvote") STORY_UPVOTE("story_upvote"),
        @SerializedName("system") SYSTEM("system"),
        @SerializedName("picture") PICTURE("picture"),
        @SerializedName("video") VIDEO("video"),
        @SerializedName("picture_verification") PICTURE_VERIFICATION("picture_verification");

        private final String value;

        TypeEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
