/*
 * Wraps Firebase Analytics in a single shared instance that turns string resource ids into event
 * names and attaches at most one string parameter per event, under the key "origin", "field" or
 * "value". Each public method resolves its resource ids through the application context, builds a
 * Bundle and logs through getAnalytics. getAnalytics recreates the Firebase instance if the field
 * is null. logFirstLogin combines a gendered event, gated by a session flag, with the plain
 * "login" event. setUserId reads the current session user, so it needs a logged-in session.
 */
package app.core;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import de.garlania.almerio.api.model.User;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.yocutiegoogle.R;

public class Analytics {

    /**
     * Set in the constructor; getAnalytics fills it again if it is ever null.
     */
    private FirebaseAnalytics analytics;

    /**
     * Created eagerly when the class loads, so AlmeRioApp.getContext() must already return a
     * context before Analytics is first touched.
     */
    private static final Analytics INSTANCE = new Analytics();

    private Analytics() {
        analytics = FirebaseAnalytics.getInstance(AlmeRioApp.getContext());
    }

    /**
     * Reads and writes the field through getInstance() rather than this; INSTANCE is the only
     * object ever created, so both refer to the same field.
     */
    private FirebaseAnalytics getAnalytics() {
        if (Analytics.getInstance().analytics == null) {
            Analytics.getInstance().analytics = FirebaseAnalytics.getInstance(AlmeRioApp.getContext());
        }
        return Analytics.getInstance().analytics;
    }

    /**
     * The event name is always the literal "login"; only the origin text varies with the resource
     * id.
     */
    private void logLogin(int originRes) {
        String origin = AlmeRioApp.getContext().getString(originRes);
        Bundle payload = new Bundle();
        payload.putString("origin", origin);
        getAnalytics().logEvent("login", payload);
    }

    public void logEvent(int eventRes) {
        String event = AlmeRioApp.getContext().getString(eventRes);

        // A null Bundle logs the event with no parameters.
        Bundle payload = null;
        getAnalytics().logEvent(event, payload);
    }

    public void logEventWithOrigin(int eventRes, int originRes) {
        String event = AlmeRioApp.getContext().getString(eventRes);
        String origin = AlmeRioApp.getContext().getString(originRes);

        Bundle payload = new Bundle();
        payload.putString("origin", origin);
        getAnalytics().logEvent(event, payload);
    }

    public void logEventWithField(int eventRes, String field) {
        String event = AlmeRioApp.getContext().getString(eventRes);

        Bundle payload = new Bundle();
        payload.putString("field", field);
        getAnalytics().logEvent(event, payload);
    }

    /**
     * The gendered event fires only while the session reports isLoginFirstTime() as false and the
     * user and gender are non-null, and markLoginFirstTime() is called after it. A gender other
     * than MALE or FEMALE logs no gendered event but still reaches markLoginFirstTime(). The plain
     * "login" event is logged in every case, after any gendered one.
     */
    public void logFirstLogin(User user, int originRes) {
        if (!AlmeRioApp.getSession().isLoginFirstTime() && user != null && user.getGender() != null) {
            switch (user.getGender()) {
                case MALE:
                    Analytics.getInstance().logEventWithOrigin(
                            R.string.event_login_first_male, originRes);
                    break;
                case FEMALE:
                    Analytics.getInstance().logEventWithOrigin(
                            R.string.event_login_first_female, originRes);
                    break;
            }
            AlmeRioApp.getSession().markLoginFirstTime();
        }

        Analytics.getInstance().logLogin(originRes);
    }

    public void logEventWithValue(int eventRes, String value) {
        String event = AlmeRioApp.getContext().getString(eventRes);

        Bundle payload = new Bundle();
        payload.putString("value", value);
        getAnalytics().logEvent(event, payload);
    }

    public static Analytics getInstance() {
        return INSTANCE;
    }

    public void setUserId() {
        // The result of getUser() is dereferenced without a null check.
        getAnalytics().setUserId(AlmeRioApp.getSession().getUser().getThirdPartyId());
    }
}
