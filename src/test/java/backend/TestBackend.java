/*
 * Seeds and inspects the test backend's in-memory store directly, without HTTP. start launches a
 * server. The helpers read or write a named user's account (profile, position, filter, media,
 * verification status), yos between users and reports. Writes go to the live store, so the app's
 * next request already sees them.
 */
package backend;

import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * Test access to the backend stand-in's state: seeds what a second device or the server's admin
 * would do, and reads back what the app sent.
 */
public final class TestBackend {

    private TestBackend() {
    }

    public static BackendServer start() throws IOException {
        return new BackendServer(0).start();
    }

    /** The other user sends a yo. */
    public static void yo(BackendServer server, String from, String to) {
        server.store.addYo(from, to);
    }

    public static boolean hasYo(BackendServer server, String from, String to) {
        // The store answers null when no yo from "from" to "to" exists.
        return server.store.yo(from, to) != null;
    }

    public static boolean hasSeen(BackendServer server, String user, String other) {
        return server.store.accounts.get(user).seen.contains(other);
    }

    public static void setProfile(BackendServer server, String user, String key, Object value) {
        JsonObject profile = server.store.accounts.get(user).profile;
        // Booleans stay JSON booleans; every other value becomes its string form, so 25 is stored
        // as "25".
        if (value instanceof Boolean) {
            profile.addProperty(key, (Boolean) value);
        } else {
            profile.addProperty(key, String.valueOf(value));
        }
    }

    public static void setPosition(BackendServer server, String user, double latitude, double longitude) {
        // The position is a nested object with latitude and longitude under the profile's
        // "position" key; it replaces any earlier position.
        JsonObject position = new JsonObject();
        position.addProperty("latitude", latitude);
        position.addProperty("longitude", longitude);
        server.store.accounts.get(user).profile.add("position", position);
    }

    public static JsonObject filter(BackendServer server, String user) {
        return server.store.accounts.get(user).filter;
    }

    public static JsonObject lastReport(BackendServer server) {
        // Reports are appended, so the newest is the last; with none this answers null.
        return server.store.reports.isEmpty() ? null : server.store.reports.get(server.store.reports.size() - 1);
    }

    public static void setMinAndroidVersion(BackendServer server, String version) {
        // The minimum version lives on server.api, not in the store.
        server.api.minAndroidVersion = version;
    }

    public static JsonObject profile(BackendServer server, String user) {
        return server.store.accounts.get(user).profile;
    }

    /** The user's picture ids, main first, or video ids. */
    public static java.util.List<String> media(BackendServer server, String user, boolean pictures) {
        Store.Account a = server.store.accounts.get(user);
        // Answers the account's list itself, so a test sees later additions from addPicture and
        // addVideo.
        return pictures ? a.pictures : a.videos;
    }

    public static String addPicture(BackendServer server, String user) {
        // The media is stored with fixed bytes; its id is appended, so the new picture comes after
        // the main one.
        String id = server.store.addMedia(user, "picture", new byte[]{1, 2, 3}).id;
        server.store.accounts.get(user).pictures.add(id);
        return id;
    }

    public static String addVideo(BackendServer server, String user) {
        String id = server.store.addMedia(user, "video", new byte[]{0, 0, 0, 24}).id;
        server.store.accounts.get(user).videos.add(id);
        return id;
    }

    public static String verificationStatus(BackendServer server, String user) {
        return server.store.accounts.get(user).verificationStatus;
    }

    public static void setVerificationStatus(BackendServer server, String user, String status) {
        server.store.accounts.get(user).verificationStatus = status;
    }
}
