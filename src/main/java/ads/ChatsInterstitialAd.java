/*
 * Interstitial for chats that adds a roll on the remote "ads_interstitial_chats_chance" before the
 * base show logic. An ad shows only when both this roll and the base gates pass; it reloads after
 * closing and never shows on load.
 */
package ads;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Random;

public class ChatsInterstitialAd extends BaseInterstitialAd {

    @Override
    public void showInterstitial() {
        double adChance = FirebaseRemoteConfig.getInstance().getDouble("ads_interstitial_chats_chance");
        boolean chanceHit = false;
        if(new Random().nextDouble() <= adChance){
            chanceHit = true;
        }
        if(chanceHit) {
            super.showInterstitial();
        }
    }

    public ChatsInterstitialAd(Context context) {
        super("YOUR_CHATS_INTERSTITIAL_AD_UNIT_ID", context, false, true);
    }
}
