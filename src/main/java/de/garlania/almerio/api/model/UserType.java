/*
 * Groups four enums of user attribute values, each mapping its constants to wire strings through
 * @SerializedName and keeping the same string for getValue. User holds body_type, here_for and
 * looking_for as plain strings, not as these enums. GenderEnum here repeats the two values of
 * User.GenderEnum and UserMini.GenderEnum but is a distinct type.
 */
package de.garlania.almerio.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * The values that a user's attributes take on the wire.
 */
public class UserType {

    /**
     * Seven body types; the Java names follow the wire strings, e.g. A_FEW_EXTRA_POUNDS for
     * "a_few_extra_pounds".
     */
    public enum BodyTypeEnum {
        @SerializedName("slender") SLENDER("slender"),
        @SerializedName("athletic") ATHLETIC("athletic"),
        @SerializedName("a_few_extra_pounds") A_FEW_EXTRA_POUNDS("a_few_extra_pounds"),
        @SerializedName("average") AVERAGE("average"),
        @SerializedName("curvy") CURVY("curvy"),
        @SerializedName("fit") FIT("fit"),
        @SerializedName("full_figured") FULL_FIGURED("full_figured");

        private final String value;

        BodyTypeEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public enum HereForEnum {
        @SerializedName("marriage") MARRIAGE("marriage"),
        @SerializedName("love") LOVE("love"),
        @SerializedName("dating") DATING("dating"),
        @SerializedName("friendship") FRIENDSHIP("friendship"),
        @SerializedName("adventure") ADVENTURE("adventure");

        private final String value;

        HereForEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Differs from GenderEnum by the extra BOTH constant for "both".
     */
    public enum LookingForEnum {
        @SerializedName("male") MALE("male"),
        @SerializedName("female") FEMALE("female"),
        @SerializedName("both") BOTH("both");

        private final String value;

        LookingForEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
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
