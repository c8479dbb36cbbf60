/*
 * Maps the action string stored on a notification to one of a fixed set of constants, so that tap
 * handling can switch on an enum value.
 */
package de.garlania.almerioV2.utils.notifications.model;

public enum PushNotificationActions {
    GROUP, YO_BACK, START_CHAT, OPEN_PROFILE, STORY_UPVOTE, DEFAULT, UNSUPPORTED_ACTION, PREMIUM;

    /**
     * The comparison is exact and case-sensitive against the constant names. A null action gives
     * DEFAULT; a tap on a plain content intent leaves action null. Any other string that matches
     * no branch gives UNSUPPORTED_ACTION, and that includes the strings "DEFAULT" and
     * "UNSUPPORTED_ACTION".
     */
    public static PushNotificationActions getAction(PushNotificationBase notification) {
        if (notification.action == null) {
            return DEFAULT;
        } else if (notification.action.equals(YO_BACK.name())) {
            return YO_BACK;
        } else if (notification.action.equals(GROUP.name())) {
            return GROUP;
        } else if (notification.action.equals(START_CHAT.name())) {
            return START_CHAT;
        } else if (notification.action.equals(OPEN_PROFILE.name())) {
            return OPEN_PROFILE;
        } else if (notification.action.equals(STORY_UPVOTE.name())) {
            return STORY_UPVOTE;
        } else if (notification.action.equals(PREMIUM.name())) {
            return PREMIUM;
        } else {
            return UNSUPPORTED_ACTION;
        }
    }

}
