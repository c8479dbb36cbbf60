package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import de.garlania.almerio.api.model.User;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.almerioV2.ui.profile.PremiumPayActivity;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdTest {

    private Activity host;
    private int shown;

    /**
     * Remote config as the server could send it: every yo rolls, and every roll hits. It replaces
     * the app's defaults once those are in (image_size is one of them).
     */
    @Before
    public void setUp() {
        await(() -> FirebaseRemoteConfig.getInstance().getLong("image_size") > 0);
        Map<String, Object> config = new HashMap<>();
        config.put("ads_interstitial_enabled", true);
        config.put("ads_interstitial_yo_min", 0);
        config.put("ads_interstitial_yo_chance", 1.0);
        config.put("ads_interstitial_premium_chance", 1.0);
        Task<Void> task = FirebaseRemoteConfig.getInstance().setDefaultsAsync(config);
        await(task::isComplete);
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    static void await(BooleanSupplier condition) {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(10);
        }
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
