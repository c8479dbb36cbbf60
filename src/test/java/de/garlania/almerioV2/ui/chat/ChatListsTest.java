package de.garlania.almerioV2.ui.chat;

import static de.garlania.almerioV2.ui.chat.ChatWorld.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import de.garlania.almerio.api.model.User;
import de.garlania.almerioV2.ui.main.chats.ChatsFragment;
import de.garlania.almerioV2.ui.main.cuties.CutiesFragment;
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
    private FragmentActivity host;

    @Before
    public void setUp() throws Exception {
        world = new ChatWorld();
    }

    @After
    public void tearDown() throws Exception {
        world.stop();
    }

    private RecyclerView show(Fragment fragment, int listId) {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host.findViewById(listId);
    }

    private String row(RecyclerView list, int position, int viewId) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId)).getText().toString();
    }

    @Test
    public void chatListShowsUnreadCounts() throws Exception {
        world.bobSays("Hi Ann");
        world.bobSays("Still there?");
        RecyclerView list = show(ChatsFragment.newInstance(), R.id.mesaggesRv);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Bob", row(list, 0, R.id.dialogName));
        assertEquals("Still there?", row(list, 0, R.id.dialogLastMessage));
        assertEquals("2", row(list, 0, R.id.dialogUnreadBubble));
    }

    /** Ann (premium here) gets a yo from Dora, sends one to Carl and has matched Bob. */
    @Test
    public void theThreeCutiesListsLoad() throws Exception {
        User carl = world.signUp("carl@example.org", "Carl");
        world.signUp("dora@example.org", "Dora");
        world.yo(world.ann);
        world.logIn("ann@example.org");
        world.yo(carl);
        world.session.setPremium(true);
        RecyclerView list = show(CutiesFragment.newInstance(CutiesFragment.TAB_YOS_RECEIVED), R.id.cutiesRv);
        String[] expected = {"Dora", "Carl", "Bob"};
        int[] tabs = {R.id.textView2, R.id.textView3, R.id.textView4};
        for (int tab = 0; tab < 3; tab++) {
            ((View) host.findViewById(tabs[tab]).getParent()).performClick();
            String name = expected[tab];
            waitFor(() -> list.getAdapter().getItemCount() == 1 && name.equals(row(list, 0, R.id.lblName)));
        }
    }

    @Test
    public void whoSentAYoStaysLockedForAFreeUser() throws Exception {
        world.signUp("dora@example.org", "Dora");
        world.yo(world.ann);
        world.logIn("ann@example.org");
        RecyclerView list = show(CutiesFragment.newInstance(CutiesFragment.TAB_YOS_RECEIVED), R.id.cutiesRv);
        Thread.sleep(1000);
        waitFor(() -> true);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.GONE, host.findViewById(R.id.swipeRefresh).getVisibility());
        assertNotNull(host.findViewById(R.id.premiumButton));
    }
}
