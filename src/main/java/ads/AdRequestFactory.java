/*
 * Builds AdMob ad requests, choosing either a default request or one that carries the "npa"
 * network extra, based on the app's current settings. createRequest returns the request to callers
 * that load ads themselves, and applyTo loads it straight into a banner view; both use the
 * decision in needsNonPersonalizedAds.
 */
package ads;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import de.garlania.almerio.api.model.Settings;
import de.garlania.almerioV2.AlmeRioApp;

/**
 * Utility to create an AdRequest. In GDPR countries with non-personalized ads
 * we pass NPA.
 */
public class AdRequestFactory {

    public static AdRequest createRequest() {
        if (needsNonPersonalizedAds(AlmeRioApp.getInstance().getSettings())) {
            return createNonPersonalizedRequest();
        }
        return new AdRequest.Builder().build();
    }

    public static void applyTo(AdView adView) {
        if (needsNonPersonalizedAds(AlmeRioApp.getInstance().getSettings())) {
            adView.loadAd(createNonPersonalizedRequest());
        } else {
            adView.loadAd(new AdRequest.Builder().build());
        }
    }

    private static AdRequest createNonPersonalizedRequest() {
        Bundle extras = new Bundle();
        // The "npa" extra set to "1" goes through the AdMob adapter's extras bundle, so the
        // request asks for non-personalized ads.
        extras.putString("npa", "1");
        return new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
    }

    private static Boolean needsNonPersonalizedAds(Settings settings) {
        // With no settings, the default request is used.
        if (settings == null) {
            return Boolean.FALSE;
        }

        Boolean isPersonalizedAds = settings.isPersonalizedAds();
        Boolean isGdprCountry = settings.isGdprCountry();

        // True only when the personalized flag is null or false and the GDPR flag is exactly true;
        // for example, personalized=null with gdpr=true gives true, but gdpr=null gives false.
        return (isPersonalizedAds == null || !isPersonalizedAds)
                && isGdprCountry!=null && isGdprCountry;
    }
}
