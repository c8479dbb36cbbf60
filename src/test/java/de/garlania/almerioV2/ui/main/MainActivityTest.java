package de.garlania.almerioV2.ui.main;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import app.core.UnitUtils;
import backend.TestBackend;
import de.garlania.almerio.api.model.FilterSetting;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.almerioV2.ui.chat.ChatActivity;
import de.garlania.yocutiegoogle.R;

import static de.garlania.almerioV2.ui.main.MainScreenRule.await;
import static de.garlania.almerioV2.ui.main.MainScreenRule.awaitStarted;
import static de.garlania.almerioV2.ui.main.MainScreenRule.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public MainScreenRule rule = new MainScreenRule();

    @Test
    public void switchesBetweenTheFiveTabs() {
        MainActivity activity = start();
        ViewGroup topBar = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.topView)).getChildAt(0);
        // Each step pairs a button with the fragment class name expected after the click. A number
        // is the index of a child of the top bar, whose own first child is the button. "cuties"
        // stands for the Cuties menu button instead.
        String[][] steps = {{"0", "ChatsFragment"}, {"cuties", "CutiesFragment"}, {"2", "StoriesFragment"},
                {"1", "NotificationsFragment"}, {"3", "BrowseFragment"}};
        for (String[] step : steps) {
            View button = step[0].equals("cuties") ? menuButton(activity, "Cuties") : ((ViewGroup) topBar.getChildAt(Integer.parseInt(step[0]))).getChildAt(0);
            button.performClick();
            // The wait passes only once the expected fragment is the first fragment in the
            // manager's list that is added and not detached.
            await(() -> step[1].equals(shownFragment(activity)));
        }
    }

    @Test
    public void votesNoAndYesOnBrowsedProfiles() {
        MainActivity activity = start();
        // Bella is the newer user and is expected as the first card.
        await(() -> cardShows(activity, "Bella"));
        withText(card(activity), "Nope").performClick();
        // After the no, the backend must record Bella as seen and the next card must be Alice.
        await(() -> TestBackend.hasSeen(rule.server, rule.me, rule.bella) && cardShows(activity, "Alice"));
        yoButton(activity).performClick();
        await(() -> TestBackend.hasYo(rule.server, rule.me, rule.alice));
    }

    @Test
    public void yesOnAUserWhoSaidYesFirstOpensTheMatchAndThenTheChat() {
        // Bella says yes to Max first, so Max's yes below is mutual and opens MatchActivity.
        TestBackend.yo(rule.server, rule.bella, rule.me);
        MainActivity activity = start();
        await(() -> cardShows(activity, "Bella"));
        yoButton(activity).performClick();
        Intent match = awaitStarted(activity, MatchActivity.class);
        // The match screen is built from the started intent so that it gets the intent's extras.
        MatchActivity matchActivity = Robolectric.buildActivity(MatchActivity.class, match).setup().get();
        withText(matchActivity.getWindow().getDecorView(), "Chat").performClick();
        awaitStarted(matchActivity, ChatActivity.class);
    }

    @Test
    public void reportsTheProfileOnScreen() {
        MainActivity activity = start();
        await(() -> cardShows(activity, "Bella"));
        withText(card(activity), "Report user").performClick();
        // The first item of the report dialog is expected to send the kind "picture_nudity" about
        // Bella, as the assertions check.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        await(() -> TestBackend.lastReport(rule.server) != null);
        assertEquals("picture_nudity", TestBackend.lastReport(rule.server).get("kind").getAsString());
        assertEquals("user/" + rule.bella, TestBackend.lastReport(rule.server).get("subject").getAsString());
    }

    @Test
    public void browseFollowsTheChangedSearchFilter() {
        // Alice smokes and Bella does not, so switching on the smoker filter should leave only
        // Alice.
        TestBackend.setProfile(rule.server, rule.alice, "cigarettes", true);
        TestBackend.setProfile(rule.server, rule.bella, "cigarettes", false);
        MainActivity activity = start();
        await(() -> cardShows(activity, "Bella"));
        menuButton(activity, "Filter").performClick();
        // The filter screen is opened for a result, and the same intent is used both to build it
        // and to hand the result back.
        ShadowActivity.IntentForResult forResult = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SearchFilterActivity.class.getName(), forResult.intent.getComponent().getClassName());
        SearchFilterActivity filter = Robolectric.buildActivity(SearchFilterActivity.class, forResult.intent).setup().get();
        View root = filter.getWindow().getDecorView();
        withText(root, "Show more").performClick();
        await(() -> withText(root, "Smoker") != null);
        // The label's grandparent is the whole Smoker row, which holds its switch.
        View smokerRow = (View) withText(root, "Smoker").getParent().getParent();
        smokerRow.findViewById(R.id.switchOption).performClick();
        withText(root, "Apply").performClick();
        // Apply saves the filter and finishes the screen; the backend check comes after finishing.
        await(filter::isFinishing);
        assertTrue(TestBackend.filter(rule.server, rule.me).get("smoker").getAsBoolean());
        // The filter's result code is handed back to MainActivity as if the filter screen had
        // returned, which makes browse reload.
        shadowOf(activity).receiveResult(forResult.intent, shadowOf(filter).getResultCode(), null);
        await(() -> cardShows(activity, "Alice") && browseCards(activity).getAdapter().getItemCount() == 1);
    }

    @Test
    public void browseKeepsToTheFilterDistanceAndShowsItInTheLocalesUnit() {
        // With these positions, Alice is about 27 km (about 17 mi) from Max and Bella is well over
        // 100 km away. Under a 20-mile limit (about 32 km) only Alice stays, shown as "Distance:
        // 17 mi".
        TestBackend.setPosition(rule.server, rule.me, 52.52, 13.405);
        TestBackend.setPosition(rule.server, rule.alice, 52.3906, 13.0645);
        TestBackend.setPosition(rule.server, rule.bella, 53.5511, 9.9937);
        FilterSetting filter = AlmeRioApp.getSession().getFilterSetting();
        filter.setDistance(UnitUtils.milesToMeters(20));
        AlmeRioApp.getSession().saveFilterSetting(filter);
        // This undoes the "everywhere" setting that MainScreenRule turns on, so the distance limit
        // applies.
        AlmeRioApp.getSession().setFilterDistanceAll(false);
        // The location permission is granted so that the screen may use the device's position.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity activity = start();
        await(() -> cardShows(activity, "Alice") && browseCards(activity).getAdapter().getItemCount() == 1);
        assertTrue(withText(card(activity), "Distance: 17 mi") != null);
    }

    @Test
    public void checkInReplacesTheUserAndAsksForAnUpdate() {
        // The minimum version is set above the app's own, so check-in asks for an update.
        TestBackend.setMinAndroidVersion(rule.server, "9.0.0");
        // The nickname is changed only on the backend. The test then expects check-in to replace
        // the session's user with the server's copy.
        TestBackend.setProfile(rule.server, rule.me, "nickname", "Maximilian");
        MainActivity activity = start();
        String title = activity.getString(R.string.invalid_app_version_title);
        await(() -> "Maximilian".equals(AlmeRioApp.getSession().getUser().getNickname()) && ShadowAlertDialog.getLatestAlertDialog() != null
                && title.contentEquals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // No class is given: the store intent has no component, only ACTION_VIEW and the store
        // URL.
        Intent store = awaitStarted(activity, null);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/details"));
    }

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A condition that is already true makes await idle the main looper once, so the work the
        // screen posted at start runs.
        await(() -> true);
        return activity;
    }

    /**
     * Returns the simple class name of the first fragment that is added and not detached, or null
     * when there is none.
     */
    private static String shownFragment(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isAdded() && !fragment.isDetached()) {
                return fragment.getClass().getSimpleName();
            }
        }
        return null;
    }

    private static RecyclerView browseCards(MainActivity activity) {
        return (RecyclerView) activity.getSupportFragmentManager().findFragmentByTag("BrowseFragment").getView();
    }

    private static View card(MainActivity activity) {
        RecyclerView cards = browseCards(activity);
        // Returns null until the list has a layout manager, and also while no view is laid out at
        // position 0.
        return cards.getLayoutManager() == null ? null : cards.getLayoutManager().findViewByPosition(0);
    }

    private static boolean cardShows(MainActivity activity, String nickname) {
        View card = card(activity);
        return card != null && withText(card, nickname) != null;
    }

    /** The menu button above the given word. */
    private static View menuButton(MainActivity activity, String word) {
        // The word is a label; the first child of the label's parent is the button itself.
        return ((ViewGroup) withText(activity.menuView, word).getParent()).getChildAt(0);
    }

    private static View yoButton(MainActivity activity) {
        return activity.menuView.findViewById(R.id.yoButton);
    }
}
