/*
 * Robolectric tests of ChatsFragment and CutiesFragment over a fresh ChatWorld, each fragment
 * hosted in a bare FragmentActivity. They check the rows loaded from the test backend and where
 * taps lead. Interstitial tests set the remote-config chances to 1.0 so the ad path is taken every
 * time. tearDown calls InterstitialAdTest.remoteConfig with no values before stopping the world.
 */
package de.garlania.almerioV2.ui.chat;

import static de.garlania.almerioV2.ui.main.MainScreenRule.await;
import static de.garlania.almerioV2.ui.main.MainScreenRule.awaitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import ads.InterstitialAdTest;
import de.garlania.almerio.api.model.User;
import de.garlania.almerioV2.ui.main.chats.ChatsFragment;
import de.garlania.almerioV2.ui.main.cuties.CutiesFragment;
import de.garlania.almerioV2.ui.profile.PremiumPayActivity;
import de.garlania.almerioV2.ui.profile.view.ProfileViewActivity;
import de.garlania.yocutiegoogle.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The chat list and the cuties lists, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatListsTest {
    private ChatWorld world;
    /**
     * The activity from the last show; awaitStarted reads from it what the fragment started.
     */
    private FragmentActivity host;

    @Before
    public void setUp() throws Exception {
        world = new ChatWorld();
    }

    @After
    public void tearDown() throws Exception {
        InterstitialAdTest.remoteConfig();
        world.stop();
    }

    private RecyclerView show(Fragment fragment, int listId) {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its views exist when findViewById runs
        // right after.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host.findViewById(listId);
    }

    /** Taps the given view of the list's only row. */
    private void tap(RecyclerView list, int viewId) throws Exception {
        // Waits for exactly one row before laying out, otherwise position 0 may have no holder
        // yet.
        await(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(viewId).performClick();
    }

    private String row(RecyclerView list, int position, int viewId) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId)).getText().toString();
    }

    @Test
    public void chatListShowsUnreadCounts() throws Exception {
        // Two unread messages from Bob, so Bob's row shows his name, the later text and the count
        // "2".
        world.bobSays("Hi Ann");
        world.bobSays("Still there?");
        RecyclerView list = show(ChatsFragment.newInstance(), R.id.mesaggesRv);
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Bob", row(list, 0, R.id.dialogName));
        assertEquals("Still there?", row(list, 0, R.id.dialogLastMessage));
        assertEquals("2", row(list, 0, R.id.dialogUnreadBubble));
    }

    /** A tap opens the chat; the tab's interstitial, every roll hitting here, then offers premium. */
    @Test
    public void openingAChatBringsTheChatsInterstitial() throws Exception {
        // With both chances at 1.0, the chats interstitial always fires and always offers premium.
        InterstitialAdTest.remoteConfig("ads_interstitial_chats_chance", 1.0, "ads_interstitial_premium_chance", 1.0);
        tap(show(ChatsFragment.newInstance(), R.id.mesaggesRv), R.id.dialogContainer);
        // The premium screen is expected first, and the chat itself after it.
        awaitStarted(host, PremiumPayActivity.class);
        awaitStarted(host, ChatActivity.class);
    }

    /** Ann (premium here) gets a yo from Dora, sends one to Carl and has matched Bob. */
    @Test
    public void theThreeCutiesListsLoad() throws Exception {
        // signUp makes the new user the session user, so Dora sends the yo to Ann. Ann then logs
        // back in and sends one to Carl. Bob is already matched from ChatWorld.
        User carl = world.signUp("carl@example.org", "Carl");
        world.signUp("dora@example.org", "Dora");
        world.yo(world.ann);
        world.logIn("ann@example.org");
        world.yo(carl);
        // Premium is set only in the app's session, which is enough for the lists to show names.
        world.session.setPremium(true);
        RecyclerView list = show(CutiesFragment.newInstance(CutiesFragment.TAB_YOS_RECEIVED), R.id.cutiesRv);
        // Tabs in order are yos received, yos sent and matches, and each should show one name.
        String[] expected = {"Dora", "Carl", "Bob"};
        int[] tabs = {R.id.textView2, R.id.textView3, R.id.textView4};
        for (int tab = 0; tab < 3; tab++) {
            ((View) host.findViewById(tabs[tab]).getParent()).performClick();
            String name = expected[tab];
            // Both the count and the name are checked, because the list can still hold the
            // previous tab's single row.
            await(() -> list.getAdapter().getItemCount() == 1 && name.equals(row(list, 0, R.id.lblName)));
        }
    }

    @Test
    public void whoSentAYoStaysLockedForAFreeUserWithTheWayToPremium() throws Exception {
        world.signUp("dora@example.org", "Dora");
        world.yo(world.ann);
        world.logIn("ann@example.org");
        CutiesFragment cuties = CutiesFragment.newInstance(CutiesFragment.TAB_YOS_RECEIVED);
        RecyclerView list = show(cuties, R.id.cutiesRv);
        // Fixed wait so loading can finish before asserting that the list stayed empty.
        Thread.sleep(1000);
        await(() -> true);
        assertEquals(0, list.getAdapter().getItemCount());
        // A free user sees no rows, and the swipeRefresh list is hidden in favour of the premium
        // offer.
        assertEquals(View.GONE, host.findViewById(R.id.swipeRefresh).getVisibility());
        // The tab left and shown again, as the main screen does, has its offer too.
        host.getSupportFragmentManager().beginTransaction().detach(cuties).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(cuties).commitNow();
        host.findViewById(R.id.premiumButton).performClick();
        awaitStarted(host, PremiumPayActivity.class);
    }

    /** A free user's match opens Bob's profile under the cuties title; the tab's interstitial then offers premium. */
    @Test
    public void aCutieOpensTheProfileAndBringsTheCutiesInterstitial() throws Exception {
        InterstitialAdTest.remoteConfig("ads_interstitial_cuties_chance", 1.0, "ads_interstitial_premium_chance", 1.0);
        // Ann is a free user here, and her only match is Bob.
        tap(show(CutiesFragment.newInstance(CutiesFragment.TAB_MATCHES), R.id.cutiesRv), R.id.itemContainer);
        awaitStarted(host, PremiumPayActivity.class);
        Intent profile = awaitStarted(host, ProfileViewActivity.class);
        // The profile gets the cuties title as an int extra and Bob's id inside its "user" string
        // extra.
        assertEquals(R.string.title_cuties, profile.getIntExtra("title", 0));
        assertTrue(profile.getStringExtra("user").contains(world.bob.getId()));
    }
}
