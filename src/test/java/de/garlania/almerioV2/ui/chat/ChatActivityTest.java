/*
 * Robolectric tests of ChatActivity, each against a fresh ChatWorld: the test backend and realtime
 * servers with Ann signed in and matched with Bob. open starts the screen the way the app does. It
 * then waits for three things: the list shows the expected count, the chat's realtime channel is
 * joined, and the private loading flag is clear. Tests act through the screen's views and check
 * results on the server through the app's API. tearDown stops the world, so each test starts with
 * empty servers.
 */
package de.garlania.almerioV2.ui.chat;

import static de.garlania.almerioV2.ui.main.MainScreenRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.lang.reflect.Field;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.stfalcon.chatkit.messages.MessageInput;

import app.databinding.ChatTopBarBinding;

import de.garlania.almerio.api.model.Chat;
import de.garlania.almerio.api.model.ChatMessage;
import de.garlania.almerio.api.request.chat.SendMessageRequest;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.yocutiegoogle.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The chat screen's jobs, against the backend and realtime stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    private ChatWorld world;
    private ActivityController<ChatActivity> controller;
    /**
     * The open screen's message list, set by open and read by text and the tests.
     */
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        world = new ChatWorld();
    }

    @After
    public void tearDown() throws Exception {
        world.stop();
    }

    private ChatActivity open(int messages) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // start only fires an intent; the shadow application captures it, so Robolectric builds
        // the activity with exactly those extras.
        ChatActivity.start(app, world.chat);
        Intent intent = shadowOf(app).getNextStartedActivity();
        controller = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        list = controller.get().findViewById(R.id.messagesList);
        await(() -> list.getAdapter().getItemCount() == messages);
        // The screen reloads its messages once its realtime channel is joined: a test acts after that answer.
        await(world::subscribed);
        // Gives the reload that follows joining the channel time to begin before the loading flag
        // is polled.
        Thread.sleep(100);
        // loading is private, so it is read by reflection; renaming that field breaks every test
        // here.
        Field loading = ChatActivity.class.getDeclaredField("loading");
        loading.setAccessible(true);
        await(() -> !loading.getBoolean(controller.get()));
        return controller.get();
    }

    private String text(int position) {
        // Measuring and laying out at 1000 by 2000 binds view holders for the visible rows.
        // Without it, findViewHolderForAdapterPosition can answer null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.messageText)).getText().toString();
    }

    private ChatMessage lastOnServer() {
        // Takes the first entry of the server's list, which these tests treat as the most recent
        // message.
        java.util.List<ChatMessage> messages = AlmeRioApp.getApi().getChatMessages(world.messagesHref()).blockingFirst().response().body();
        return messages.get(0);
    }

    @Test
    public void opensAChatWithItsHistory() throws Exception {
        world.bobSays("Hi Ann");
        open(1);
        assertEquals("Hi Ann", text(0));
    }

    @Test
    public void sendsAMessage() throws Exception {
        ChatActivity activity = open(0);
        MessageInput input = activity.findViewById(R.id.input);
        input.getInputEditText().setText("Hello Bob");
        ((ViewGroup) input).getChildAt(1).performClick();
        // The sent message must appear in the list and be stored on the server with Ann as sender.
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Hello Bob", lastOnServer().getText());
        assertEquals(world.ann.getId(), lastOnServer().getSender().getId());
    }

    @Test
    public void receivesTheOtherUsersMessageLive() throws Exception {
        open(0);
        world.bobSays("Are you there?");
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Are you there?", text(0));
    }

    @Test
    public void leavingTheChatMarksItRead() throws Exception {
        world.bobSays("Hi Ann");
        open(1);
        // The message is still unread while the chat is open; only leaving it should clear the
        // count.
        assertEquals(1, world.chats().get(0).getUnreadCount());
        // Runs the full shutdown, pause then stop then destroy, as leaving the screen does.
        controller.pause().stop().destroy();
        await(() -> world.chats().get(0).getUnreadCount() == 0);
    }

    @Test
    public void deletesAnOwnMessage() throws Exception {
        // Sent through the app's API as Ann, so the message is her own and the screen offers to
        // delete it.
        SendMessageRequest request = new SendMessageRequest();
        request.setText("Oops");
        AlmeRioApp.getApi().sendChatMessage(world.messagesHref(), request).blockingGet();
        open(1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // A long press opens the confirmation dialog, and its positive button confirms the
        // deletion.
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> lastOnServer().getDeletedAt() != null);
        // The row stays in the list but shows the deleted-message string instead of the text.
        await(() -> text(0).equals(controller.get().getString(R.string.chat_message_deleted)));
    }

    @Test
    public void topBarDeletesTheChat() throws Exception {
        ChatActivity activity = open(0);
        // The top bar's binding belongs to the parent of the chatTopBar view; its menu button
        // opens chatMenu.
        DataBindingUtil.<ChatTopBarBinding>getBinding((View) activity.findViewById(R.id.chatTopBar).getParent()).menuButton.performClick();
        ((ViewGroup) activity.findViewById(R.id.chatMenu)).getChildAt(1).performClick();
        await(activity::isFinishing);
        assertTrue(world.chats().isEmpty());
    }

    @Test
    public void topBarBlocksTheUser() throws Exception {
        ChatActivity activity = open(0);
        DataBindingUtil.<ChatTopBarBinding>getBinding((View) activity.findViewById(R.id.chatTopBar).getParent()).menuButton.performClick();
        ((ViewGroup) activity.findViewById(R.id.chatMenu)).getChildAt(0).performClick();
        await(activity::isFinishing);
        Chat chat = world.chats().get(0);
        assertTrue(chat.isLocked());
    }

    @Test
    public void topBarAvatarClosesTheChatWithoutBlocking() throws Exception {
        ChatActivity activity = open(0);
        // The avatar closes the screen at once, without waiting, and leaves the chat unlocked.
        DataBindingUtil.<ChatTopBarBinding>getBinding((View) activity.findViewById(R.id.chatTopBar).getParent()).avatarImage.performClick();
        assertTrue(activity.isFinishing());
        assertFalse(world.chats().get(0).isLocked());
    }
}
