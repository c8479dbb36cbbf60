/*
 * Holds the reduced user shape that Gson reads from chat and message JSON: id, nickname, gender,
 * main picture, a type string and the user links. Id, nickname, gender and main picture can also
 * be set from Java, while type and links only come from deserialization. Its GenderEnum is a type
 * of its own, so it cannot be assigned to User.GenderEnum even though the strings match.
 */
package de.garlania.almerio.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * The short form of a user that chats and messages carry.
 */
public class UserMini {
    @SerializedName("id")
    private String id;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("gender")
    private GenderEnum gender;
    /**
     * MyChatMessageResponse.pictureSmallOf walks this picture's links to the small size and yields
     * null wherever a step is missing.
     */
    @SerializedName("main_picture")
    private Picture mainPicture;
    /**
     * Kept as the raw string from the JSON, with no enum mapping.
     */
    @SerializedName("type")
    private String type;
    @SerializedName("_links")
    private UserLinks links;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getType() {
        return type;
    }

    public UserLinks getLinks() {
        return links;
    }

    public GenderEnum getGender() {
        return gender;
    }

    public void setGender(GenderEnum gender) {
        this.gender = gender;
    }

    public Picture getMainPicture() {
        return mainPicture;
    }

    public void setMainPicture(Picture mainPicture) {
        this.mainPicture = mainPicture;
    }

    public enum GenderEnum {
        @SerializedName("male") MALE("male"),
        @SerializedName("female") FEMALE("female");

        private final String value;

        GenderEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
