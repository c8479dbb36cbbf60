/*
 * Runs on every response, not only on login, and writes the token through the same AppPreferences
 * token methods that AuthTokenStore reads.
 */
package network;

import app.prefs.AppPreferences;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Keeps the session token that login and sign-up answers carry in their X-Auth-Token header.
 */
public class SessionHeaderInterceptor implements Interceptor {
    private AppPreferences preferences;

    public SessionHeaderInterceptor(AppPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        String token = response.header("X-Auth-Token");
        // A missing or empty header keeps the stored token. A non-empty one replaces it, so the
        // latest response carrying one wins.
        if (token != null && !token.isEmpty()) {
            preferences.saveToken(token);
        }
        return response;
    }
}
