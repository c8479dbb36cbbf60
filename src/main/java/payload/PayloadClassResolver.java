package payload;

import com.google.gson.Gson;

import java.util.Map;

import de.garlania.almerio.api.model.ChatMessageAttachment;
import de.garlania.almerio.api.response.MyChatMessageResponse;
import de.garlania.almerioV2.utils.notifications.PushNotificationTypes;
import de.garlania.almerioV2.utils.notifications.model.PushNotificationBase;
import de.garlania.almerioV2.utils.notifications.model.PushNotificationStoryLike;
import de.garlania.almerioV2.utils.notifications.model.PushNotificationStorySystem;
import de.garlania.almerioV2.utils.notifications.model.PushNotificationSystem;

/**
 * Picks the push model class for a payload: PushNotificationTypes by payload_type, and among
 * system messages a story like or a message about a story by the message's attachment.
 */
public final class PayloadClassResolver {

    private PayloadClassResolver() {
    }

    /** A push without payload_type can't be typed: it parses as a system push, which isValid() then drops. */
    public static Class<? extends PushNotificationBase> fromMap(Map<String, String> data) {
        if (data.get("payload_type") == null) {
            return PushNotificationSystem.class;
        }
        return ofSystemMessage(PushNotificationTypes.classOfMap(data), data.get("payload"));
    }

    public static Class<? extends PushNotificationBase> fromString(String json) {
        return ofSystemMessage(PushNotificationTypes.classOfJson(json), new Gson().fromJson(json, PushNotificationSystem.class).payload);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends PushNotificationBase> ofSystemMessage(Class<?> type, String payload) {
        if (type != PushNotificationSystem.class || payload == null) {
            return (Class<? extends PushNotificationBase>) type;
        }
        MyChatMessageResponse message = new Gson().fromJson(payload, MyChatMessageResponse.class);
        if (message.getAttachment() != null && message.getAttachment().getType() == ChatMessageAttachment.TypeEnum.STORY_UPVOTE) {
            return PushNotificationStoryLike.class;
        }
        return message.getStoryAttachment() != null ? PushNotificationStorySystem.class : PushNotificationSystem.class;
    }
}
