/*
 * Defines the three story kinds as enum constants for Gson. In each constant, the @SerializedName
 * string and the stored value are the same, so getValue returns exactly the string Gson writes and
 * reads.
 */
package de.garlania.almerio.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * The story types that a new story is sent with.
 */
public class StoryType {

    public enum TypeEnum {
        @SerializedName("story_text") TEXT("story_text"),
        @SerializedName("story_picture") PICTURE("story_picture"),
        @SerializedName("story_text_and_picture") TEXT_AND_PICTURE("story_text_and_picture");

        private final String value;

        TypeEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
