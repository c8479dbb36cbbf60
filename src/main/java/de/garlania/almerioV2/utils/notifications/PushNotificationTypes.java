package de.garlania.almerioV2.utils.notifications;

import com.google.gson.Gson;

import de.garlania.almerioV2.utils.notifications.model.PushNotificationBase;
import de.garlania.almerioV2.utils.notifications.model.PushNotificationChat;
import de.garlania.almerioV2.utils.notifications.model.PushNotificationMatch;
import de.garlania.almerioV2.utils.notifications.model.PushNotificationSystem;
import de.garlania.almerioV2.utils.notifications.model.PushNotificationYo;

import java.util.Map;

/**
 * Contains the possible payload types/push notification types.
 */
public enum PushNotificationTypes {

    /**
     * These strings are compared against the payload_type of incoming notifications, so they must
     * match those values exactly.
     */
    CHAT("new_message_notification"),
    YO("new_darling_notification"),
    MATCH("darling_match_notification"),
    SYSTEM("system_notifications"),
    NOT_HANDLED("unknown");

    private final String payloadType;

    public String getPayloadType() {
        return payloadType;
    }

    PushNotificationTypes(String type) {
        payloadType = type;
    }

    /**
     * Exact, case-sensitive match on payload_type. Any other value, including "unknown" itself,
     * gives NOT_HANDLED.
     */
    public static PushNotificationTypes typeOf(PushNotificationBase pushNotificationBase) {

        if (pushNotificationBase.payload_type.equals(CHAT.payloadType)) {
            return CHAT;
        } else if (pushNotificationBase.payload_type.equals(MATCH.payloadType)) {
            return MATCH;
        } else if (pushNotificationBase.payload_type.equals(YO.payloadType)) {
            return YO;
        } else if (pushNotificationBase.payload_type.equals(SYSTEM.payloadType)) {
            return SYSTEM;
        } else {
            return NOT_HANDLED;
        }
    }

    /**
     * Unlike typeOf, anything that isn't chat, match or yo (including "unknown") maps to
     * PushNotificationSystem.
     */
    public static Class<?> classOfMap(Map<String, String> payload) {

        if (payload.get("payload_type").equals(CHAT.payloadType)) {
            return PushNotificationChat.class;
        } else if (payload.get("payload_type").equals(MATCH.payloadType)) {
            return PushNotificationMatch.class;
        } else if (payload.get("payload_type").equals(YO.payloadType)) {
            return PushNotificationYo.class;
        } else {
            return PushNotificationSystem.class;
        }
    }

    /**
     * <p>
     * Determines the subclass of '{@link PushNotificationBase}' that a JSON string
     * should be transformed into, by checking which payload_type the JSON string has.
     * </p>
     *
     * <p>Returns '{@link PushNotificationSystem}' if none of the other subclasses matches.</p>
     *
     * @param jsonString The json string that should be transformed into an push notification object.
     * @return The matching subclass of '{@link PushNotificationBase}'.
     */
    public static Class<?> classOfJson(String jsonString) {

        // Parsed as the chat class only to read payload_type. Gson skips JSON fields the class
        // lacks, so other payload shapes still parse this far.
        PushNotificationChat notification = new Gson().fromJson(jsonString, PushNotificationChat.class);
        if (notification.payload_type.equals(CHAT.payloadType)) {
            return PushNotificationChat.class;
        } else if (notification.payload_type.equals(MATCH.payloadType)) {
            return PushNotificationMatch.class;
        } else if (notification.payload_type.equals(YO.payloadType)) {
            return PushNotificationYo.class;
        } else {
            return PushNotificationSystem.class;
        }
    }
}
