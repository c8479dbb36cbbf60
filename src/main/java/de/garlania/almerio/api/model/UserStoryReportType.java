/*
 * Lists eight report reasons as Gson-mapped constants; each constant's annotation string and
 * stored value are identical, so getValue returns the exact wire form Gson reads and writes.
 */
package de.garlania.almerio.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Why a story or user is reported.
 */
public class UserStoryReportType {

    public enum KindEnum {
        @SerializedName("harassment") HARASSMENT("harassment"),
        @SerializedName("other") OTHER("other"),
        @SerializedName("picture_invalid") PICTURE_INVALID("picture_invalid"),
        @SerializedName("picture_nudity") PICTURE_NUDITY("picture_nudity"),
        @SerializedName("spam") SPAM("spam"),
        @SerializedName("video_invalid") VIDEO_INVALID("video_invalid"),
        @SerializedName("video_nudity") VIDEO_NUDITY("video_nudity"),
        @SerializedName("violence") VIOLENCE("violence");

        private final String value;

        KindEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
