package de.garlania.almerioV2;

import android.app.Application;
import android.content.Context;
import android.location.Location;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Picasso;

import api.client.ApiClient;

import app.core.ChatPusherManager;
import app.core.ForegroundTracker;
import app.prefs.AppPreferences;

import config.AdConfig;

import de.garlania.almerio.api.model.Settings;
import de.garlania.almerio.api.model.User;

import network.AuthTokenStore;

/**
 * The application: creates the session (preferences), the REST client with its two Picasso
 * instances, and the realtime client, registers the foreground tracker, and hands them out.
 */
public class AlmeRioApp extends Application {
    /** A location fix older than this counts as timed out. */
    private static final long LOCATION_TIMEOUT_MILLIS = 30 * 60 * 1000;

    private static AlmeRioApp instance;

    private AppPreferences session;
    private ApiClient<?> api;
    private String apiBaseUrl;
    private FirebaseCrashlytics crashlytics;
    private Picasso picasso;
    private Picasso authPicasso;
    private ChatPusherManager pusher;

    private boolean refreshPending = true;
    private boolean locationRequestPending = true;
    private long locationFetchedAt;
    private Location location;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        session = new AppPreferences(this);
        crashlytics = FirebaseApp.initializeApp(this) == null ? null : FirebaseCrashlytics.getInstance();
        AdConfig.getInstance();
        pusher = ChatPusherManager.getInstance();
        registerActivityLifecycleCallbacks(new ForegroundTracker());
    }

    public static AlmeRioApp getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    /**
     * The client is built on first use and again whenever the base URL that the user entered on
     * BaseUrlActivity has changed, since an ApiClient keeps the URL it was built with.
     */
    public static ApiClient<?> getApi() {
        String baseUrl = instance.session.getBaseUrl();
        if (instance.api == null || !baseUrl.equals(instance.apiBaseUrl)) {
            instance.api = new ApiClient<>(instance.session, instance, new AuthTokenStore(instance.session), instance.crashlytics);
            instance.apiBaseUrl = baseUrl;
            instance.picasso = instance.api.getPicasso();
            instance.authPicasso = instance.api.buildPicasso();
        }
        return instance.api;
    }

    public static AppPreferences getSession() {
        return instance.session;
    }

    public static ChatPusherManager getPusher() {
        return instance.pusher;
    }

    /** Ends the session here: realtime is unsubscribed while the user is still known, then the stored session is cleared. */
    public void logout() {
        pusher.unsubscribeCurrentUser();
        session.clearSession();
    }

    public Settings getSettings() {
        return session.getSettings();
    }

    public User getCurrentUser() {
        return session.getUser();
    }

    public Picasso getPicasso() {
        getApi();
        return picasso;
    }

    /** Loads pictures from the API's own base URL, with the session's headers. */
    public Picasso getAuthPicasso() {
        getApi();
        return authPicasso;
    }

    public boolean isRefreshPending() {
        return refreshPending;
    }

    public void clearRefreshPending() {
        refreshPending = false;
    }

    public boolean isLocationRequestPending() {
        return locationRequestPending;
    }

    public void clearLocationRequestPending() {
        locationRequestPending = false;
    }

    public void onLocationFetched() {
        locationFetchedAt = System.currentTimeMillis();
    }

    public void onLocationSkipped() {
        locationFetchedAt = 0;
        locationRequestPending = false;
    }

    /** The last location fix of this run, or null before the first. */
    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public boolean hasLocationTimedOut() {
        return System.currentTimeMillis() - locationFetchedAt > LOCATION_TIMEOUT_MILLIS;
    }
}
