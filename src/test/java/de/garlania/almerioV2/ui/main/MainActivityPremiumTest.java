package de.garlania.almerioV2.ui.main;

import static de.garlania.almerioV2.ui.main.MainScreenRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import ads.InterstitialAdTest;
import backend.TestBackend;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.almerioV2.ui.profile.PremiumPayActivity;
import de.garlania.yocutiegoogle.R;

/**
 * The analytics package is instrumented so that ShadowFirebaseAnalytics can replace it and record
 * the event names that the yo test checks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFirebaseAnalytics.class, instrumentedPackages = "com.google.firebase.analytics")
public class MainActivityPremiumTest {

    @Rule
    public MainScreenRule rule = new MainScreenRule();

    /** Google Play's billing service is absent: the check on resume finds no purchase to verify. */
    @Test
    public void billingCheckOnResumeLeavesPremiumOff() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Pausing and then resuming runs onResume a second time, which is the check this test
        // covers.
        controller.pause().resume();
        long until = System.currentTimeMillis() + 500;
        // There is no state to poll, so await keeps idling the main looper, sleeping 10 ms between
        // passes, until at least 500 ms have gone by; any late answer from the check lands before
        // the assertion.
        await(() -> System.currentTimeMillis() > until);
        assertFalse(AlmeRioApp.getSession().isPremiumUser());
    }

    /** With every roll hitting, a free user's yo is logged and ends in the premium offer. */
    @Test
    public void yoIsLoggedAndOffersPremium() {
        // A minimum of 0 with both chances at 1.0 means the first yo already leads to the premium
        // offer.
        InterstitialAdTest.remoteConfig("ads_interstitial_yo_min", 0, "ads_interstitial_yo_chance", 1.0, "ads_interstitial_premium_chance", 1.0);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View browse = activity.getSupportFragmentManager().findFragmentByTag("BrowseFragment").getView();
        // The yo acts on the card on screen, so the test waits until browse has laid out at least
        // one card.
        await(() -> ((RecyclerView) browse).getChildCount() > 0);

        activity.menuView.findViewById(R.id.yoButton).performClick();
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity below
        // still returns it. The yo is expected to reach Bella, the card browse shows first.
        await(() -> TestBackend.hasYo(rule.server, rule.me, rule.bella) && shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PremiumPayActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(ShadowFirebaseAnalytics.events.contains("event_yo:browse"));
    }

    /** With every roll hitting from the first vote on, a no in browse ends in the premium offer. */
    @Test
    public void voteInBrowseOffersPremium() {
        // A browse minimum of 1 with both chances at 1.0 makes the first vote lead to the offer.
        InterstitialAdTest.remoteConfig("ads_interstitial_browse_min", 1, "ads_interstitial_browse_chance", 1.0,
                "ads_interstitial_premium_chance", 1.0);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView browse = (RecyclerView) activity.getSupportFragmentManager().findFragmentByTag("BrowseFragment").getView();
        await(() -> browse.getChildCount() > 0);

        // The first child of the list is the card on top, and "Nope" is its no button.
        MainScreenRule.withText(browse.getChildAt(0), "Nope").performClick();
        MainScreenRule.awaitStarted(activity, PremiumPayActivity.class);
    }
}
