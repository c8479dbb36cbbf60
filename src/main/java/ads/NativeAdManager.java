/*
 * Preloads a batch of native ads and mixes them into a list of profiles. The constructor starts a
 * load, and the loader callback adds ads to nativeAds as they arrive. convertProfiles wraps each
 * user in a ProfileInfoBuilder and attaches the oldest queued ad once the running profile count
 * reaches the configured minimum and a chance roll hits. It then re-arms loading so the next
 * preloadAds call fetches more. profileCount persists across calls, so the gap between ads carries
 * over from one page to the next.
 */
package ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import de.garlania.almerio.api.model.User;
import config.AdConfig;
import profile.info.ProfileInfoBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class NativeAdManager {
    private Context context;
    private int profileCount = 0;
    /**
     * Gate for preloadAds: the method runs only while this is true and sets it false, and
     * convertProfiles sets it true again. It starts true, so the constructor's call can load.
     */
    private Boolean loading = true;
    private List<UnifiedNativeAd> nativeAds = new ArrayList<UnifiedNativeAd>();
    private AdLoader adLoader;

    public NativeAdManager(Context context){
        this.context = context;
        preloadAds();
    }

    public List<ProfileInfoBuilder> convertProfiles(List<User> profiles) {
        Log.d("BrowseNativeAdManager", "Convert function ads size:" + nativeAds.size());
        List<ProfileInfoBuilder> infos = new ArrayList<>();

        // AdMob profile count limit
        Integer adCount = AdConfig.getNativeAdProfileMin();
        double acChance = AdConfig.getNativeAdChance();
        Random rand = new Random();

        for(User p : profiles) {
            incrementProfileCount();
            // Example with a minimum of 3 and a chance of 1.0: profiles 3, 6 and 9 get ads while
            // the queue has any. With an empty queue the profile is added plain, but the count has
            // already been reset.
            boolean isMinHit = profileCount >= adCount;
            boolean isChanceHit = rand.nextDouble() <= acChance;

            if(isMinHit && isChanceHit) {
                resetProfileCount();
                // Takes the first queued ad and removes it from the list, so each ad is attached
                // at most once.
                Iterator<UnifiedNativeAd> iterator = nativeAds.iterator();
                if (iterator.hasNext()) {
                    UnifiedNativeAd ad = iterator.next();
                    infos.add(new ProfileInfoBuilder(p, ad));
                    nativeAds.remove(ad);
                    Log.d("BrowseNativeAdManager", "Profile with ads:"+ p.getId());
                } else {
                    infos.add(new ProfileInfoBuilder(p));
                }
            } else {
                infos.add(new ProfileInfoBuilder(p));
            }
        }
        // Re-armed after every conversion, whether or not ads were used, so the next preloadAds
        // call requests another batch.
        loading = true;
        return infos;
    }

    public void preloadAds() {
        if(AdConfig.isNativeAdsEnabled() && context!= null && loading){
            loading = false;
            Log.d("BrowseNativeAdManager", "Preloading ads");
            AdLoader.Builder builder = new AdLoader.Builder(context, "YOUR_BROWSE_NATIVE_AD_UNIT_ID");
            adLoader = builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                    Log.d("BrowseNativeAdManager", "Load ad success");
                    // Ads that arrive after a convertProfiles call are used on the next call.
                    nativeAds.add(nativeAd);
                }
            }).withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    Log.d("BrowseNativeAdManager", "Load ad failed"+errorCode);
                }
            }).build();

            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setAdChoicesPlacement(2)
                    .build();
            builder.withNativeAdOptions(adOptions);

            // Requests getNativeAdLoadCount ads in one loader call.
            adLoader.loadAds(AdRequestFactory.createRequest(), AdConfig.getNativeAdLoadCount());
        }
    }

    private void incrementProfileCount(){
        this.profileCount++;
    }

    private void resetProfileCount(){
        this.profileCount = 0;
    }
}
