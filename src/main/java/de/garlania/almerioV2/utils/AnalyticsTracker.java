package de.garlania.almerioV2.utils;

import com.google.firebase.analytics.FirebaseAnalytics;

import de.garlania.almerioV2.AlmeRioApp;

/**
 * Logs analytics events named by plain strings to Firebase Analytics (app.core.Analytics takes
 * string resources instead).
 */
public class AnalyticsTracker {

    private static AnalyticsTracker instance;

    private final FirebaseAnalytics analytics;

    private AnalyticsTracker() {
        analytics = FirebaseAnalytics.getInstance(AlmeRioApp.getContext());
    }

    public static synchronized AnalyticsTracker getInstance() {
        if (instance == null) {
            instance = new AnalyticsTracker();
        }
        return instance;
    }

    public void trackEvent(String event) {
        analytics.logEvent(event, null);
    }
}
