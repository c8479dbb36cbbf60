/*
 * Manages one interstitial ad unit for a context. The constructors create the ad, attach a
 * listener and request a load at once unless the user is premium. A loaded ad can show itself
 * (showOnLoad), and a closed ad can be rebuilt and reloaded (reloadOnClose). showInterstitial
 * alternates between opening the premium purchase screen and showing the loaded ad, tracked by
 * premiumPending. Subclasses override it to add their own chance or count gates before calling
 * this version.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import de.garlania.almerioV2.ui.base.BaseActivity;
import de.garlania.almerioV2.ui.profile.PremiumPayActivity;

import config.AdConfig;

import java.util.Random;

public abstract class BaseInterstitialAd extends PremiumChecker {
    private String adUnitId;
    private Context context;
    private InterstitialAd interstitialAd;
    private Boolean showOnLoad;
    private Boolean reloadOnClose;
    /**
     * While true, the next chance hit opens the premium screen instead of the ad; it turns false
     * after that screen opens and back to true once an ad is shown.
     */
    private Boolean premiumPending = true;
    private InterstitialListener listener;

    public BaseInterstitialAd(String adUnitId, Context context, Boolean showOnLoad, Boolean reloadOnClose, InterstitialListener listener) {
        this.adUnitId = adUnitId;
        this.context = context;
        this.showOnLoad = showOnLoad;
        this.reloadOnClose = reloadOnClose;
        this.listener = listener;

        // loadAd must run before requestAd, because requestAd uses the interstitialAd created in
        // loadAd.
        this.loadAd(context);
        this.requestAd();
    }

    /**
     * Same setup with no listener, which stays null, so onShown is never called for these
     * instances.
     */
    public BaseInterstitialAd(String adUnitId, Context context, Boolean showOnLoad, Boolean reloadOnClose) {
        this.adUnitId = adUnitId;
        this.context = context;
        this.showOnLoad = showOnLoad;
        this.reloadOnClose = reloadOnClose;

        this.loadAd(context);
        this.requestAd();
    }

    private void loadAd(Context context) {
        this.interstitialAd = new InterstitialAd(context);
        this.interstitialAd.setAdUnitId(this.adUnitId);

        this.interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("[ADS]", "onAdLoaded");
                if (showOnLoad) {
                    showInterstitial();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.d("[ADS]", "onAdFailedToLoad");
            }

            @Override
            public void onAdOpened() {
                Log.d("[ADS]", "onAdOpened");
            }

            @Override
            public void onAdLeftApplication() {
                Log.d("[ADS]", "onAdLeftApplication");
            }

            @Override
            public void onAdClosed() {
                Log.d("[ADS]", "onAdClosed");
                // A host that is not a BaseActivity is skipped by catching the cast failure.
                try {
                    ((BaseActivity)context).onInterstitialClosed();
                } catch (ClassCastException e) {
                    // Context is not a BaseActivity
                }

                // A new InterstitialAd is built before the next request, so the closed one is
                // replaced rather than reused.
                if (reloadOnClose) {
                    loadAd(context);
                    requestAd();
                }
            }
        });
    }

    private void requestAd() {
        boolean isPremium3 = PremiumChecker.isPremium3();

        // Premium users get no request, so isLoaded stays false and showInterstitial can only log.
        if(!isPremium3) {
            this.interstitialAd.loadAd(AdRequestFactory.createRequest());
        }
    }

    protected void showInterstitial() {
        boolean shouldShowAds = AdConfig.isInterstitialEnabled();
        boolean isPremium3 = PremiumChecker.isPremium3();

        if(shouldShowAds && !isPremium3) {
            // The remote value is compared against nextDouble in [0,1), so a value of 0.3 hits
            // about 30% of the time.
            double adChance = FirebaseRemoteConfig.getInstance().getDouble("ads_interstitial_premium_chance");
            boolean chanceHit = false;
            if(new Random().nextDouble() <= adChance){
                chanceHit = true;
            }
            // Trace: the first hit opens the premium screen and sets pending to false; the next
            // call shows the ad if it is loaded and sets pending back to true. If the ad is not
            // loaded, the call only logs.
            if(this.premiumPending && chanceHit) {
                this.premiumPending = false;
                // The context must be an Activity here for this cast.
                PremiumPayActivity.start((Activity) this.context);
            } else if(this.interstitialAd.isLoaded()) {
                this.premiumPending = true;
                this.interstitialAd.show();
                try {
                    ((BaseActivity)context).onInterstitialShown();
                } catch (ClassCastException e) {
                    // Context is not a BaseActivity
                }

                if (listener != null) {
                    listener.onShown();
                }
            } else {
                Log.d("[ADS]", "The interstitial wasn't loaded yet.");
            }
        }
    }

    /**
     * Notified when the interstitial is shown.
     */
    public interface InterstitialListener {
        void onShown();
    }
}
