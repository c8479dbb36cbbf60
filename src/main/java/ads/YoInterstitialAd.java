/*
 * Interstitial gated by a call counter and a chance, both read from remote config on each call.
 */
package ads;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Random;

public class YoInterstitialAd extends BaseInterstitialAd {
    private int yoCount = 0;

    public YoInterstitialAd(Context context, InterstitialListener listener) {
        super("YOUR_YO_INTERSTITIAL_AD_UNIT_ID", context, false, true, listener);
    }

    @Override
    public void showInterstitial() {
        int yoMin = (int)FirebaseRemoteConfig.getInstance().getLong("ads_interstitial_yo_min");
        double adChance = FirebaseRemoteConfig.getInstance().getDouble("ads_interstitial_yo_chance");
        // Example with a minimum of 3: calls at counts 0 to 2 skip. At count 3 or more, each call
        // rolls the chance; a hit shows the ad and sets the count to 0, and the increment below
        // then makes it 1, so the next two calls skip.
        boolean isMinHit = this.yoCount >= yoMin;
        boolean isChanceHit = new Random().nextDouble() <= adChance;
        if(isMinHit && isChanceHit) {
            super.showInterstitial();
            this.yoCount = 0;
        }
        yoCount++;
    }
}
