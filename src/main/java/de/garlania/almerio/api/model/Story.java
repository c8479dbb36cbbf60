/*
 * A story with its type, attachment, rendered string, author, up-vote count and, under _embedded,
 * the user_vote object. Links gives the URLs for the story itself, for voting, for the vote list
 * and for reporting it. Only votesUp and Embedded.userVote have setters, so those are the only
 * parts that can change locally after deserialization.
 */
package de.garlania.almerio.api.model;

import com.google.gson.annotations.SerializedName;
import java.util.Date;

public class Story {
    @SerializedName("id")
    private String id;
    @SerializedName("type")
    private TypeEnum type;
    /**
     * Declared as Object, so Gson fills it with generic maps, lists, strings or numbers rather
     * than a typed model.
     */
    @SerializedName("attachment")
    private Object attachment;
    @SerializedName("_embedded")
    private Embedded embedded;
    @SerializedName("_links")
    private Links links;
    @SerializedName("rendered")
    private String rendered;
    @SerializedName("updated_at")
    private Date updatedAt;
    @SerializedName("user")
    private User user;
    /**
     * Boxed, so a story without votes_up reads as null, not 0.
     */
    @SerializedName("votes_up")
    private Integer votesUp;

    public String getId() {
        return id;
    }

    public TypeEnum getType() {
        return type;
    }

    public Object getAttachment() {
        return attachment;
    }

    public Embedded getEmbedded() {
        return embedded;
    }

    public Links getLinks() {
        return links;
    }

    public String getRendered() {
        return rendered;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public User getUser() {
        return user;
    }

    public Integer getVotesUp() {
        return votesUp;
    }

    public void setVotesUp(Integer votesUp) {
        this.votesUp = votesUp;
    }

    public enum TypeEnum {
        @SerializedName("story_text") STORY_TEXT("story_text"),
        @SerializedName("story_picture") STORY_PICTURE("story_picture"),
        @SerializedName("story_text_and_picture") STORY_TEXT_AND_PICTURE("story_text_and_picture"),
        @SerializedName("profile_video") PROFILE_VIDEO("profile_video"),
        @SerializedName("profile_alcohol") PROFILE_ALCOHOL("profile_alcohol"),
        @SerializedName("profile_animallover") PROFILE_ANIMALLOVER("profile_animallover"),
        @SerializedName("profile_bodytype") PROFILE_BODYTYPE("profile_bodytype"),
        @SerializedName("profile_children") PROFILE_CHILDREN("profile_children"),
        @SerializedName("profile_cigarettes") PROFILE_CIGARETTES("profile_cigarettes"),
        @SerializedName("profile_height") PROFILE_HEIGHT("profile_height"),
        @SerializedName("profile_herefor") PROFILE_HEREFOR("profile_herefor");

        private final String value;

        TypeEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Scans the constants in declaration order and returns the first one whose value equals
         * the argument. For example, "profile_height" gives PROFILE_HEIGHT, while an unknown
         * string such as "story_video" gives null. A null argument also gives null, because
         * equals(null) is false for every constant.
         */
        public static TypeEnum fromValue(String value) {
            for (TypeEnum t : values()) {
                if (t.value.equals(value)) {
                    return t;
                }
            }
            return null;
        }
    }

    /**
     * Holds the user_vote object, which is null when the JSON has none; its setter allows the vote
     * to be replaced locally.
     */
    public static class Embedded {
        @SerializedName("user_vote")
        private Vote userVote;

        public Vote getUserVote() {
            return userVote;
        }

        public void setUserVote(Vote userVote) {
            this.userVote = userVote;
        }
    }

    /**
     * Four links (self, vote, votes and report), and each one is null when its key is absent.
     */
    public static class Links {
        @SerializedName("self")
        private SystemNotificationsLinksSelf self;
        @SerializedName("vote")
        private SystemNotificationsLinksSelf vote;
        @SerializedName("votes")
        private SystemNotificationsLinksSelf votes;
        @SerializedName("report")
        private SystemNotificationsLinksSelf report;

        public SystemNotificationsLinksSelf getSelf() {
            return self;
        }

        public SystemNotificationsLinksSelf getVote() {
            return vote;
        }

        public SystemNotificationsLinksSelf getVotes() {
            return votes;
        }

        public SystemNotificationsLinksSelf getReport() {
            return report;
        }
    }
}
