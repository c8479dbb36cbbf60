/*
 * Counts browse events that have a nonzero direction. Once the count reaches the remote minimum,
 * each event rolls a chance to show an interstitial, and the count resets after each hit. The ad
 * never shows on load and reloads after it closes.
 */
package ads;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import config.AdConfig;

import java.util.Random;

public class BrowseInterstitialAd extends BaseInterstitialAd {
    private int browseCount = 0;

    public BrowseInterstitialAd(Context context, InterstitialListener listener) {
        super("YOUR_BROWSE_INTERSTITIAL_AD_UNIT_ID", context, false, true, listener);
    }

    private boolean isChanceHit(){
        double adChance = FirebaseRemoteConfig.getInstance().getDouble("ads_interstitial_browse_chance");
        boolean result = false;
        if(new Random().nextDouble() <= adChance){
            result = true;
        }
        return result;
    }

    private void showAdAndReset(){
        super.showInterstitial();
        // The count resets even when the base call shows nothing, for example for premium users or
        // when no ad is loaded yet.
        resetBrowseCount();
    }

    public void onBrowseEvent(int direction) {
        if(direction!=0) {

            incrementBrowseCount();
            Integer browseMin = AdConfig.getBrowseInterstitialMin();
            // Example with a minimum of 5: events 1 to 4 do nothing, and event 5 and each later
            // one roll the browse chance once; a hit shows the ad and resets the count to 0.
            boolean isEqualToMinAmount = getBrowseCount() == browseMin;
            boolean isOverMinAmount = getBrowseCount() > browseMin;

            if (isEqualToMinAmount && isChanceHit()) {
                showAdAndReset();
                return;
            }

            if (isOverMinAmount && isChanceHit()) {
                showAdAndReset();
            }
        }
    }

    private int getBrowseCount(){
        return this.browseCount;
    }

    private void incrementBrowseCount(){
        this.browseCount++;
    }

    private void resetBrowseCount(){
        this.browseCount = 0;
    }
}
