package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.garlania.almerio.api.model.User;
import profile.info.ProfileInfoBuilder;

@RunWith(RobolectricTestRunner.class)
public class NativeAdManagerTest {

    /** Every profile would carry an ad, but AdMob has none to give here: the list stays as it was. */
    @Test
    public void browseAsksForNativeAdsAndKeepsEveryProfileWithoutThem() {
        InterstitialAdTest.await(() -> FirebaseRemoteConfig.getInstance().getLong("image_size") > 0);
        Map<String, Object> config = new HashMap<>();
        config.put("ads_native_enabled", true);
        config.put("ads_native_profile_min", 1);
        config.put("ads_native_chance", 1.0);
        config.put("ads_native_load_count", 3);
        InterstitialAdTest.await(FirebaseRemoteConfig.getInstance().setDefaultsAsync(config)::isComplete);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        NativeAdManager manager = new NativeAdManager(activity);
        List<User> users = new ArrayList<>();
        for (String id : new String[] {"a", "b", "c"}) {
            users.add(new Gson().fromJson("{\"id\":\"" + id + "\",\"info\":{}}", User.class));
        }
        List<ProfileInfoBuilder> profiles = manager.convertProfiles(users);

        assertTrue(ShadowLog.getLogsForTag("BrowseNativeAdManager").stream().anyMatch(l -> l.msg.equals("Preloading ads")));
        assertEquals(users.size(), profiles.size());
        for (int i = 0; i < users.size(); i++) {
            assertEquals(users.get(i), profiles.get(i).user);
            assertNull(profiles.get(i).getNativeAd());
        }
    }
}
