/*
 * The user's settings as read from the API: a notifications block and several flags. Every value
 * is a boxed Boolean and there are no setters, so the object is read-only after deserialization
 * and a missing key reads as null. Notifications holds one NotificationSetting per kind of
 * notification, and each has the same four switches.
 */
package de.garlania.almerio.api.model;

import com.google.gson.annotations.SerializedName;

public class Settings {
    @SerializedName("notifications")
    private Notifications notifications;
    /**
     * Like the flags below it, this returns null rather than false when the key is absent, so
     * callers that unbox it must handle null first.
     */
    @SerializedName("gdpr_country")
    private Boolean gdprCountry;
    @SerializedName("personalized_ads")
    private Boolean personalizedAds;
    @SerializedName("auto_create_stories")
    private Boolean autoCreateStories;
    @SerializedName("show_distance")
    private Boolean showDistance;
    @SerializedName("restrict_age_filter")
    private Boolean restrictAgeFilter;

    public Notifications getNotifications() {
        return notifications;
    }

    public Boolean isGdprCountry() {
        return gdprCountry;
    }

    public Boolean isPersonalizedAds() {
        return personalizedAds;
    }

    public Boolean isAutoCreateStories() {
        return autoCreateStories;
    }

    public Boolean isShowDistance() {
        return showDistance;
    }

    public Boolean isRestrictAgeFilter() {
        return restrictAgeFilter;
    }

    /**
     * Each of the six kinds maps to its own JSON key. An absent kind makes its getter return null,
     * so a chain such as getNotifications().getNewMessage().isActive() can throw at any step.
     */
    public static class Notifications {
        @SerializedName("main")
        private NotificationSetting main;
        @SerializedName("system")
        private NotificationSetting system;
        @SerializedName("new_message")
        private NotificationSetting newMessage;
        @SerializedName("new_match")
        private NotificationSetting newMatch;
        @SerializedName("new_darling")
        private NotificationSetting newDarling;
        @SerializedName("stories")
        private NotificationSetting stories;

        public NotificationSetting getMain() {
            return main;
        }

        public NotificationSetting getSystem() {
            return system;
        }

        public NotificationSetting getNewMessage() {
            return newMessage;
        }

        public NotificationSetting getNewMatch() {
            return newMatch;
        }

        public NotificationSetting getNewDarling() {
            return newDarling;
        }

        public NotificationSetting getStories() {
            return stories;
        }
    }

    /**
     * active, sound, vibrate and activeInApp are separate flags, and nothing in this class links
     * sound, vibrate or activeInApp to active.
     */
    public static class NotificationSetting {
        @SerializedName("active")
        private Boolean active;
        @SerializedName("sound")
        private Boolean sound;
        @SerializedName("vibrate")
        private Boolean vibrate;
        @SerializedName("active_in_app")
        private Boolean activeInApp;

        public Boolean isActive() {
            return active;
        }

        public Boolean isSound() {
            return sound;
        }

        public Boolean isVibrate() {
            return vibrate;
        }

        public Boolean isActiveInApp() {
            return activeInApp;
        }
    }
}
