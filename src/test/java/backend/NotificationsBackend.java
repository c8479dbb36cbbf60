/*
 * Acts as other users against the test backend and reads back what it stores for a user. call
 * sends a real HTTP request authorized with a token the store issues for the named account. The
 * other helpers read that account's notifications, system chat, premium flag and app instances
 * straight from server.store. Every helper looks the user up in store.accounts, so the user must
 * already be there.
 */
package backend;

import com.google.gson.JsonObject;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** What other users do to the app's user through the backend stand-in, and what it then holds. */
public final class NotificationsBackend {

    private NotificationsBackend() {
    }

    /** A REST call made by another user's app; answers the body. */
    public static String call(BackendServer server, String user, String method, String path, String json) throws IOException {
        // A GET without json goes out with no body. Any other method without json sends "{}",
        // because OkHttp refuses a POST or PUT without a body.
        Request request = new Request.Builder().url(server.getBaseUrl() + path)
                .header("Authorization", server.store.issueToken(server.store.accounts.get(user)))
                .method(method, json == null && method.equals("GET") ? null : RequestBody.create(MediaType.parse("application/json"), json == null ? "{}" : json)).build();
        // try-with-resources closes the response once the body has been read into a string.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    /**
     * The newest notification is the last message in the user's system chat; an empty chat gives
     * null.
     */
    public static Store.Message lastNotification(BackendServer server, String user) {
        java.util.List<Store.Message> all = server.store.chats.get(server.store.accounts.get(user).systemChatId).messages;
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    /** The user's system-notifications chat, as the app addresses it. */
    public static String systemChat(BackendServer server, String user) {
        return server.store.accounts.get(user).systemChatId;
    }

    public static String lastType(BackendServer server, String user) {
        // Needs at least one notification, and reads the "type" field of its attachment.
        return lastNotification(server, user).attachment.get("type").getAsString();
    }

    public static boolean isRead(Store.Message m) {
        return m.readAt != null;
    }

    public static boolean isDeleted(Store.Message m) {
        return m.deletedAt != null;
    }

    public static void setPremium(BackendServer server, String user) {
        server.store.accounts.get(user).premium = true;
    }

    public static JsonObject appInstance(BackendServer server, String user) {
        // Takes the first of the user's app instances; iterator().next() throws
        // NoSuchElementException if there are none.
        return server.store.accounts.get(user).appInstances.values().iterator().next();
    }
}
