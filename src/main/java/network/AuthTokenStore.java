/*
 * A thin wrapper over the token in AppPreferences; AuthInterceptor reads the token through it.
 */
package network;

import app.prefs.AppPreferences;

/**
 * The session's auth token, kept in the preferences.
 */
public class AuthTokenStore {
    private AppPreferences preferences;

    public AuthTokenStore(AppPreferences preferences) {
        this.preferences = preferences;
    }

    public String getToken() {
        return preferences.getToken();
    }

    public void saveToken(String token) {
        preferences.saveToken(token);
    }
}
