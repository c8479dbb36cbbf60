package ads;

import static de.garlania.almerioV2.ui.main.MainScreenRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import de.garlania.almerio.api.model.User;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.almerioV2.ui.profile.PremiumPayActivity;
import de.garlania.yocutiegoogle.R;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdTest {

    private Activity host;
    private int shown;

    /** Every yo rolls, and every roll hits. */
    @Before
    public void setUp() {
        remoteConfig("ads_interstitial_yo_min", 0, "ads_interstitial_yo_chance", 1.0, "ads_interstitial_premium_chance", 1.0);
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Remote config as the server could send it: the app's defaults (res/xml/remote_config_defaults)
     * with the given keys and values in their place. The config outlives the test, so without
     * arguments this sets the app's defaults back.
     */
    public static void remoteConfig(Object... keysAndValues) {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        // The app sets its defaults at its first start; that comes first, so these stay.
        await(() -> config.getLong("image_size") > 0);
        await(config.setDefaultsAsync(R.xml.remote_config_defaults)::isComplete);
        Map<String, Object> values = new HashMap<>();
        config.getAll().forEach((key, value) -> values.put(key, value.asString()));
        for (int i = 0; i < keysAndValues.length; i += 2) {
            values.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        await(config.setDefaultsAsync(values)::isComplete);
    }

    private void saveUser(boolean premium) {
        User user = new User();
        user.setPremium(premium);
        AlmeRioApp.getSession().saveUser(user);
    }

    @Test
    public void yoOfFreeUserOffersPremiumThenTheAdThatIsNotThere() {
        saveUser(false);
        YoInterstitialAd ad = new YoInterstitialAd(host, () -> shown++);

        ad.showInterstitial();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(PremiumPayActivity.class.getName(), next.getComponent().getClassName());

        ad.showInterstitial();
        assertNull(shadowOf(host).getNextStartedActivity());
        assertEquals(0, shown);
    }

    @Test
    public void premiumUserSeesNoAds() {
        saveUser(true);
        YoInterstitialAd ad = new YoInterstitialAd(host, () -> shown++);

        ad.showInterstitial();
        ad.showInterstitial();
        assertNull(shadowOf(host).getNextStartedActivity());
        assertEquals(0, shown);
    }
}
