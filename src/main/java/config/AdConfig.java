package config;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import de.garlania.yocutiegoogle.R;

/**
 * Settings that Firebase Remote Config can change: ads, onboarding steps, story icons, the filter's
 * starting values and image compression. The values in res/xml/remote_config_defaults apply until
 * a fetched config replaces them; the ads classes read some of the same keys directly.
 */
public class AdConfig {

    private static AdConfig instance;

    private final FirebaseRemoteConfig remoteConfig;

    private AdConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        remoteConfig.fetchAndActivate();
    }

    public static synchronized AdConfig getInstance() {
        if (instance == null) {
            instance = new AdConfig();
        }
        return instance;
    }

    private static FirebaseRemoteConfig config() {
        return getInstance().remoteConfig;
    }

    public static boolean isInterstitialEnabled() {
        return config().getBoolean("ads_interstitial_enabled");
    }

    public static Integer getBrowseInterstitialMin() {
        return (int) config().getLong("ads_interstitial_browse_min");
    }

    /**
     * Every how many app starts the onboarding asks for one missing optional profile field: the
     * remote value, else 3 (the defaults load asynchronously, so the app start may come first).
     */
    public static String getOptionalFieldsCheck() {
        String value = config().getString("onboarding_optional_fields_check");
        return value.isEmpty() ? "3" : value;
    }

    public static boolean isNativeAdsEnabled() {
        return config().getBoolean("ads_native_enabled");
    }

    public static Integer getNativeAdProfileMin() {
        return (int) config().getLong("ads_native_profile_min");
    }

    public static double getNativeAdChance() {
        return config().getDouble("ads_native_chance");
    }

    public static int getNativeAdLoadCount() {
        return (int) config().getLong("ads_native_load_count");
    }

    public static boolean useHeartIcon() {
        return config().getBoolean("story_heart_icon");
    }

    public static boolean isInviteFriendsEnabled() {
        return config().getBoolean("onboarding_invite_friends");
    }

    public static Boolean isPersonalizedAdsQuestionEnabled() {
        return config().getBoolean("onboarding_personalized_ads_question");
    }

    public int getAgeRangeOffset() {
        return (int) remoteConfig.getLong("filter_age_range_offset");
    }

    /** In km, or miles where the user's units are imperial. */
    public int getStartDistance() {
        return (int) remoteConfig.getLong("filter_start_distance");
    }

    /** JPEG quality from 0 to 1. */
    public float getImageQuality() {
        return (float) remoteConfig.getDouble("image_quality");
    }

    /** Side in pixels of the square an uploaded picture is scaled to. */
    public Integer getImageSize() {
        return (int) remoteConfig.getLong("image_size");
    }
}
