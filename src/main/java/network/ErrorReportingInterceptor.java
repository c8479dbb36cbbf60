/*
 * Watches each call as it passes through and reports it to Crashlytics when it ends in a server
 * status or an I/O failure.
 */
package network;

import app.prefs.AppPreferences;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import de.garlania.almerio.api.model.User;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Reports calls that fail with a server error or no answer to Crashlytics, with the user's id.
 */
public class ErrorReportingInterceptor implements Interceptor {
    private AppPreferences preferences;
    private FirebaseCrashlytics crashlytics;

    public ErrorReportingInterceptor(AppPreferences preferences, FirebaseCrashlytics crashlytics) {
        this.preferences = preferences;
        this.crashlytics = crashlytics;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        try {
            Response response = chain.proceed(request);
            // Only status 500 and above counts, so 4xx answers pass unreported. The response is
            // returned either way.
            if (response.code() >= 500) {
                report(new IOException("HTTP " + response.code() + " " + request.method() + " " + request.url()));
            }
            return response;
        } catch (IOException e) {
            // The exception is reported and then rethrown, so the caller still sees the failure.
            report(e);
            throw e;
        }
    }

    private void report(Exception e) {
        // With no Crashlytics instance, reporting is switched off.
        if (crashlytics == null) {
            return;
        }
        User user = preferences.getUser();
        // The id is set before recording so the report carries it. Without a stored user,
        // Crashlytics keeps whatever id it had before.
        if (user != null) {
            crashlytics.setUserId(user.getId());
        }
        crashlytics.recordException(e);
    }
}
