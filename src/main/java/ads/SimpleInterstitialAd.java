/*
 * Interstitial with no extra gating that neither shows on load nor reloads after closing, so each
 * instance requests a single ad.
 */
package ads;

import android.content.Context;

public class SimpleInterstitialAd extends BaseInterstitialAd {
    @Override
    public void showInterstitial() {
        super.showInterstitial();
    }

    public SimpleInterstitialAd(Context context) {
        super("YOUR_SIMPLE_INTERSTITIAL_AD_UNIT_ID", context, false, false);
    }
}
