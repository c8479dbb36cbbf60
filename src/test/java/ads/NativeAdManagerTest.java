package ads;

import static de.garlania.almerioV2.ui.main.MainScreenRule.await;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import de.garlania.almerioV2.ui.main.MainActivity;
import de.garlania.almerioV2.ui.main.MainScreenRule;

@RunWith(RobolectricTestRunner.class)
public class NativeAdManagerTest {

    @Rule
    public MainScreenRule rule = new MainScreenRule();

    /** Browse would give every profile an ad, but AdMob has none to give here: both profiles show as they are. */
    @Test
    public void browseAsksForNativeAdsAndKeepsEveryProfileWithoutThem() {
        InterstitialAdTest.remoteConfig("ads_native_profile_min", 1, "ads_native_chance", 1.0);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView browse = (RecyclerView) activity.getSupportFragmentManager().findFragmentByTag("BrowseFragment").getView();
        await(() -> browse.getAdapter().getItemCount() == 2);

        assertTrue(ShadowLog.getLogsForTag("BrowseNativeAdManager").stream().anyMatch(l -> l.msg.equals("Preloading ads")));
        assertTrue(ShadowLog.getLogsForTag("BrowseNativeAdManager").stream().anyMatch(l -> l.msg.equals("Convert function ads size:0")));
    }
}
