/*
 * Reads straight from the test backend's store whatever the settings tests need to check. This
 * covers a user's settings, whether the account still exists, its app instances and which
 * addresses got a password-reset mail.
 */
package backend;

import com.google.gson.JsonObject;

/** What the backend stand-in holds of a user's settings and account, for the settings tests. */
public final class SettingsBackend {

    private SettingsBackend() {
    }

    public static JsonObject settings(BackendServer server, String user) {
        return server.store.accounts.get(user).settings;
    }

    public static boolean exists(BackendServer server, String user) {
        // Unlike the other lookups, this one works for a user who is not or no longer in the
        // store.
        return server.store.accounts.containsKey(user);
    }

    public static boolean hasAppInstance(BackendServer server, String user, String instance) {
        return server.store.accounts.get(user).appInstances.containsKey(instance);
    }

    public static boolean passwordMailSent(BackendServer server, String email) {
        // Resets are recorded by email address, so this check needs no account at all.
        return server.store.passwordResets.contains(email);
    }
}
