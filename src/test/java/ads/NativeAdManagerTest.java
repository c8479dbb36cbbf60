/*
 * Drives the main screen under Robolectric to check how the browse tab places native ads on
 * profile cards. Each test sets two remote config keys through InterstitialAdTest.remoteConfig,
 * builds MainActivity, and waits until the browse RecyclerView holds two items. No ad network
 * answers in the test. The second test therefore puts ads straight into the manager's list by
 * reflection through loadedAds. It then posts OnBrowseShouldRefresh on the default EventBus so the
 * cards are bound again with those ads. HeadlineAd is the ad used for that: a headline and nothing
 * else.
 */
package ads;

import static de.garlania.almerioV2.ui.main.MainScreenRule.await;
import static de.garlania.almerioV2.ui.main.MainScreenRule.find;
import static de.garlania.almerioV2.ui.main.MainScreenRule.rowWith;
import static de.garlania.almerioV2.ui.main.MainScreenRule.withText;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.MuteThisAdListener;
import com.google.android.gms.ads.MuteThisAdReason;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.dynamic.ObjectWrapper;

import org.greenrobot.eventbus.EventBus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.List;

import de.garlania.almerioV2.ui.main.MainActivity;
import de.garlania.almerioV2.ui.main.MainScreenRule;
import de.garlania.almerioV2.ui.main.browse.BrowseFragment;
import de.garlania.almerioV2.utils.rx.ViewState;

@RunWith(RobolectricTestRunner.class)
public class NativeAdManagerTest {

    /**
     * The rule is applied around each test; the await, find, rowWith and withText helpers used
     * below are its static methods.
     */
    @Rule
    public MainScreenRule rule = new MainScreenRule();

    /** Browse would give every profile an ad, but AdMob has none to give here: both profiles show as they are. */
    @Test
    public void browseAsksForNativeAdsAndKeepsEveryProfileWithoutThem() {
        // Sets the minimum profile count to 1 and the chance to 1.0 before the activity is built,
        // so both values are in place when the browse tab starts.
        InterstitialAdTest.remoteConfig("ads_native_profile_min", 1, "ads_native_chance", 1.0);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The browse fragment is found by its tag, and its root view is the RecyclerView itself.
        RecyclerView browse = (RecyclerView) activity.getSupportFragmentManager().findFragmentByTag("BrowseFragment").getView();
        // await polls until both profiles are in the adapter, so the log checks below see what was
        // written while loading.
        await(() -> browse.getAdapter().getItemCount() == 2);

        // Both messages are logged under the tag BrowseNativeAdManager: the first shows that ads
        // were requested, the second that the conversion ran with an empty ad list.
        assertTrue(ShadowLog.getLogsForTag("BrowseNativeAdManager").stream().anyMatch(l -> l.msg.equals("Preloading ads")));
        assertTrue(ShadowLog.getLogsForTag("BrowseNativeAdManager").stream().anyMatch(l -> l.msg.equals("Convert function ads size:0")));
    }

    /**
     * An ad that has loaded goes on the next profile's card (Bella's); its close button hides it and
     * leaves the card. A card whose holder showed an ad shows none for a profile without one.
     */
    @Test
    public void browseShowsALoadedAdOnAProfileCardUntilItIsClosed() throws Exception {
        InterstitialAdTest.remoteConfig("ads_native_profile_min", 1, "ads_native_chance", 1.0);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment browse = activity.getSupportFragmentManager().findFragmentByTag("BrowseFragment");
        RecyclerView cards = (RecyclerView) browse.getView();
        await(() -> cards.getAdapter().getItemCount() == 2);

        // Adds a ready ad to the manager's list, as its loaded-ad listener would; the refresh
        // event then makes browse bind the cards again so the ad is taken up.
        loadedAds(browse).add(new HeadlineAd("Coffee at Rio's"));
        EventBus.getDefault().post(ViewState.OnBrowseShouldRefresh);
        // rowWith finds the card whose views include the headline, which must also show the
        // profile's name.
        View card = rowWith(cards, "Coffee at Rio's");
        assertTrue(withText(card, "Coffee at Rio's").isShown() && withText(card, "Bella").isShown());
        // Clicking the card's ImageButton closes the ad: the headline is hidden while the name
        // stays shown.
        find(card, ImageButton.class).performClick();
        assertFalse(withText(card, "Coffee at Rio's").isShown());
        assertTrue(withText(card, "Bella").isShown());

        // Second round: another ad and another refresh, then a wait until the card at position 0
        // shows it.
        loadedAds(browse).add(new HeadlineAd("Coffee at Rio's"));
        EventBus.getDefault().post(ViewState.OnBrowseShouldRefresh);
        await(() -> withText(cards.getLayoutManager().findViewByPosition(0), "Coffee at Rio's").isShown());
        // Clicking Nope on that card moves on to Alice, whose card must not keep the Close control
        // of the ad shown before.
        withText(cards.getLayoutManager().findViewByPosition(0), "Nope").performClick();
        View next = rowWith(cards, "Alice");
        assertFalse(withText(next, "Close").isShown());
    }

    /** The ads the browse tab's NativeAdManager has loaded, where its loaded-ad listener puts them. */
    @SuppressWarnings("unchecked")
    private static List<UnifiedNativeAd> loadedAds(Fragment browse) throws ReflectiveOperationException {
        // Reaches BrowseFragment's private nativeAdManager field, then that manager's private
        // nativeAds field; setAccessible lifts the access checks on both.
        Field manager = BrowseFragment.class.getDeclaredField("nativeAdManager");
        Field ads = NativeAdManager.class.getDeclaredField("nativeAds");
        manager.setAccessible(true);
        ads.setAccessible(true);
        // The field's own list object is returned, so adding to it changes the manager's state
        // directly.
        return (List<UnifiedNativeAd>) ads.get(manager.get(browse));
    }

    /** A loaded ad with a headline and no other asset; UnifiedNativeAdView takes it by zzjo(). */
    private static class HeadlineAd extends UnifiedNativeAd {
        /**
         * The only asset this ad carries, returned by getHeadline.
         */
        private final String headline;

        HeadlineAd(String headline) {
            this.headline = headline;
        }

        @Override protected Object zzjo() { return ObjectWrapper.wrap(this); }
        @Override public String getHeadline() { return headline; }
        /**
         * Every other getter returns null or false and every other action does nothing, so the ad
         * has no images, body, icon or media.
         */
        @Override public List<NativeAd.Image> getImages() { return null; }
        @Override public String getBody() { return null; }
        @Override public NativeAd.Image getIcon() { return null; }
        @Override public String getCallToAction() { return null; }
        @Override public String getAdvertiser() { return null; }
        @Override public Double getStarRating() { return null; }
        @Override public String getStore() { return null; }
        @Override public String getPrice() { return null; }
        @Override public VideoController getVideoController() { return null; }
        @Override public NativeAd.AdChoicesInfo getAdChoicesInfo() { return null; }
        @Override public String getMediationAdapterClassName() { return null; }
        @Override public boolean isCustomMuteThisAdEnabled() { return false; }
        @Override public List<MuteThisAdReason> getMuteThisAdReasons() { return null; }
        @Override public void muteThisAd(MuteThisAdReason reason) { }
        @Override public void setMuteThisAdListener(MuteThisAdListener listener) { }
        /**
         * The one getter with a real object: an empty Bundle rather than null.
         */
        @Override public Bundle getExtras() { return new Bundle(); }
        @Override public void destroy() { }
        @Override public void setUnconfirmedClickListener(UnconfirmedClickListener listener) { }
        @Override public void cancelUnconfirmedClick() { }
        @Override public void enableCustomClickGesture() { }
        @Override public boolean isCustomClickGestureEnabled() { return false; }
        @Override public void recordCustomClickGesture() { }
        @Override public void performClick(Bundle bundle) { }
        @Override public boolean recordImpression(Bundle bundle) { return false; }
        @Override public void reportTouchEvent(Bundle bundle) { }
        @Override public MediaContent getMediaContent() { return null; }
        @Override public Object zzjt() { return null; }
        @Override public ResponseInfo getResponseInfo() { return null; }
        @Override public void setOnPaidEventListener(OnPaidEventListener listener) { }
    }
}
