package va;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import de.garlania.almerio.api.model.Settings;
import de.garlania.almerioV2.AlmeRioApp;

/**
 * Hands the session's user settings on to the SDKs that read them: the ads consent goes to
 * Analytics as its "allow_personalized_ads" user property. Ad requests read the consent themselves
 * (AdRequestFactory).
 */
public final class SettingsApplier {

    private SettingsApplier() {
    }

    public static void apply(Context context) {
        Settings settings = AlmeRioApp.getSession().getSettings();
        if (settings == null) {
            return;
        }
        // As in AdRequestFactory: only in GDPR countries does a missing or negative answer withhold
        // the consent.
        boolean gdprCountry = Boolean.TRUE.equals(settings.isGdprCountry());
        boolean personalized = !gdprCountry || Boolean.TRUE.equals(settings.isPersonalizedAds());
        FirebaseAnalytics.getInstance(context).setUserProperty("allow_personalized_ads", String.valueOf(personalized));
    }
}
