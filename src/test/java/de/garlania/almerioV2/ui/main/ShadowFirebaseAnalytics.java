/*
 * Robolectric shadow that replaces FirebaseAnalytics.logEvent and appends each event, as a string,
 * to a static list the tests read.
 */
package de.garlania.almerioV2.ui.main;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/** Records the events that reach Firebase Analytics (it uploads nothing here). */
@Implements(FirebaseAnalytics.class)
public class ShadowFirebaseAnalytics {

    /**
     * Static and never cleared in this class, so entries build up across tests until something
     * empties the list.
     */
    public static final List<String> events = new ArrayList<>();

    @Implementation
    protected void logEvent(String name, Bundle params) {
        // An event with a bundle is stored as name:origin, so login with origin menu becomes
        // login:menu; a bundle without origin gives login:null.
        events.add(name + (params == null ? "" : ":" + params.getString("origin")));
    }
}
