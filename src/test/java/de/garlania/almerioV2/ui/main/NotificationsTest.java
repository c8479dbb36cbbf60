package de.garlania.almerioV2.ui.main;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;
import java.util.Map;

import backend.NotificationsBackend;
import backend.Realtime;
import backend.SettingsBackend;
import backend.TestBackend;
import banner.BannerController;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.almerioV2.ui.chat.ChatActivity;
import de.garlania.almerioV2.ui.chat.ChatWorld;
import de.garlania.almerioV2.ui.main.stories.StoryLikesActivity;
import de.garlania.almerioV2.ui.profile.view.ProfileViewActivity;
import de.garlania.almerioV2.ui.splash.SplashActivity;
import de.garlania.almerioV2.utils.notifications.FMService;
import de.garlania.yocutiegoogle.R;

import static backend.NotificationsBackend.call;
import static de.garlania.almerioV2.ui.main.MainScreenRule.await;
import static de.garlania.almerioV2.ui.main.MainScreenRule.awaitStarted;
import static de.garlania.almerioV2.ui.main.MainScreenRule.find;
import static de.garlania.almerioV2.ui.main.MainScreenRule.rowWith;
import static de.garlania.almerioV2.ui.main.MainScreenRule.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    @Rule
    public MainScreenRule rule = new MainScreenRule();
    /**
     * Set only by startLive; it stays null otherwise, and teardown then skips the realtime steps.
     */
    private Realtime realtime;
    /**
     * Set by every call to start, so that teardown can pause whichever screen was started last.
     */
    private ActivityController<MainActivity> screen;

    @Test
    public void listsTheNotificationsFromTheBackend() throws Exception {
        yo(rule.alice, rule.me);
        MainActivity activity = start();
        // A single yo from Alice should show "1" on the notifications badge.
        await(() -> "1".equals(((TextView) activity.findViewById(R.id.userNotificationsBadge)).getText().toString()));
        RecyclerView list = openList(activity);
        assertEquals(1, list.getAdapter().getItemCount());
        TextView title = row(list, 0).findViewById(R.id.notificationsUserTitle);
        assertEquals(text(R.string.notifications_user_title_recived), title.getText().toString());
        // A width of 0 would mean the row was bound but never laid out.
        assertTrue("the row's text is laid out", title.getWidth() > 0);
    }

    @Test
    public void deletedNotificationsStayOffTheList() throws Exception {
        yo(rule.alice, rule.me);
        yo(rule.bella, rule.me);
        // The last message in Max's system chat is the notification for Bella's yo. Marking it
        // deleted should leave only Alice's notification in the list.
        String chat = NotificationsBackend.systemChat(rule.server, rule.me);
        String id = JsonParser.parseString(lastMessage(chat)).getAsJsonObject().get("id").getAsString();
        call(rule.server, rule.me, "PATCH", "chat/" + chat + "/message/" + id, "{\"deleted\":true}");
        assertEquals(1, openList(start()).getAdapter().getItemCount());
    }

    @Test
    public void yoBackFromARowMakesAMatch() throws Exception {
        NotificationsBackend.setPremium(rule.server, rule.me);
        yo(rule.alice, rule.me);
        RecyclerView list = openList(start());
        withText(row(list, 0), text(R.string.notifications_yo_back)).performClick();
        // Alice said yes first, so Max's yo back must be recorded and must produce a "yo_match"
        // notification.
        await(() -> TestBackend.hasYo(rule.server, rule.me, rule.alice)
                && "yo_match".equals(NotificationsBackend.lastType(rule.server, rule.me)));
    }

    @Test
    public void rowsOpenTheChatTheProfileAndTheStoryLikes() throws Exception {
        yo(rule.alice, rule.me);
        // Three notifications result: Alice's yo, the match from Max's yo back, and, below,
        // Alice's like on Max's new story.
        yo(rule.me, rule.alice);
        String story = JsonParser.parseString(call(rule.server, rule.me, "PUT", "user/" + rule.me + "/story/0", "{\"type\":\"text\",\"text\":\"Hi\"}")).getAsJsonObject().get("id").getAsString();
        call(rule.server, rule.alice, "PUT", "story/" + story + "/vote", "{}");
        MainActivity activity = start();
        RecyclerView list = openList(activity);
        // openList returns once any row is shown, so the test waits here until all three are in
        // the adapter.
        await(() -> list.getAdapter().getItemCount() == 3);
        // The match row is the one with the chat label.
        View match = rowWith(list, text(R.string.notifications_chat));
        match.findViewById(R.id.notificationsUserAvatar).performClick();
        // awaitStarted takes the started intent away, so the next wait sees only the screen
        // started by the next click.
        awaitStarted(activity, ProfileViewActivity.class);
        withText(match, text(R.string.notifications_chat)).performClick();
        awaitStarted(activity, ChatActivity.class);
        withText(rowWith(list, text(R.string.story_likes_view)), text(R.string.story_likes_view)).performClick();
        awaitStarted(activity, StoryLikesActivity.class);
    }

    @Test
    public void marksARowReadAndDeletesIt() throws Exception {
        yo(rule.alice, rule.me);
        RecyclerView list = openList(start());
        withText(row(list, 0), text(R.string.mark_read)).performClick();
        await(() -> NotificationsBackend.isRead(NotificationsBackend.lastNotification(rule.server, rule.me)));
        row(list, 0).findViewById(R.id.deleteOption).performClick();
        // The delete option opens a popup menu. The test expects its first list item to delete the
        // row, which the wait below checks on both the backend and the adapter.
        ListView menu = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        shadowOf(menu).performItemClick(0);
        await(() -> NotificationsBackend.isDeleted(NotificationsBackend.lastNotification(rule.server, rule.me)) && list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void aLiveNotificationShowsTheBannerUnlessSnoozed() throws Exception {
        // The live connection must be up before the yo, so the notification arrives in real time
        // and raises the banner.
        startLive();
        yo(rule.alice, rule.me);
        await(() -> banner() != null && text(R.string.notifications_user_title_recived).equals(((TextView) banner().findViewById(R.id.bannerTitle)).getText().toString()));
        BannerController.getInstance().dismiss();
        // This turns off active_in_app in the main notification settings object that
        // SettingsBackend returns for Max, so Bella's yo should raise no banner.
        SettingsBackend.settings(rule.server, rule.me).getAsJsonObject("notifications").getAsJsonObject("main").addProperty("active_in_app", false);
        yo(rule.bella, rule.me);
        for (int i = 0; i < 50; i++) {
            // Each pass idles the main looper once without sleeping, so 50 passes give the second
            // notification time to be handled before the test checks that no banner shows.
            await(() -> true);
        }
        assertNull(banner());
    }

    @Test
    public void aLiveMatchWithAUserWithoutAPictureShowsTheBanner() throws Exception {
        // Alice's yo comes before the live connection, and only Max's yo back, which makes the
        // match, arrives live. Alice has no picture, so the banner must still show without one.
        yo(rule.alice, rule.me);
        startLive();
        yo(rule.me, rule.alice);
        await(() -> banner() != null && banner().getVisibility() == View.VISIBLE && text(R.string.notifications_user_title_match).equals(((TextView) banner().findViewById(R.id.bannerTitle)).getText().toString()));
    }

    @Test
    public void snoozesBannersForAnHour() throws Exception {
        startLive();
        yo(rule.alice, rule.me);
        await(() -> banner() != null);
        long now = SystemClock.uptimeMillis();
        // The snooze button gets a raw touch-down event rather than a click; the snooze dialog is
        // expected to open on it.
        banner().findViewById(R.id.bannerSnoozeButton).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        NumberPicker picker = find(dialog.getWindow().getDecorView(), NumberPicker.class);
        picker.setValue(1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the picker must store a snooze_in_app entry under the new_darling
        // notification settings.
        await(() -> SettingsBackend.settings(rule.server, rule.me).getAsJsonObject("notifications").getAsJsonObject("new_darling").has("snooze_in_app"));
    }

    @Test
    public void pushMessagesPostTheirNotificationsAndTapsLandWhereTheirActionsSay() throws Exception {
        yo(rule.alice, rule.me);
        String yoMessage = lastMessage(NotificationsBackend.systemChat(rule.server, rule.me));
        yo(rule.me, rule.alice);
        String matchMessage = lastMessage(NotificationsBackend.systemChat(rule.server, rule.me));
        // Alice opens the one-to-one chat with Max, and its id is the place to post the message
        // that the first push carries.
        String chat = JsonParser.parseString(call(rule.server, rule.alice, "PUT", "user/" + rule.alice + "/one-to-one-chat/" + rule.me, null)).getAsJsonObject().get("id").getAsString();
        call(rule.server, rule.alice, "POST", "chat/" + chat + "/message", "{\"text\":\"Hey\"}");
        String chatMessage = lastMessage(chat);
        FMService service = Robolectric.setupService(FMService.class);
        NotificationManager manager = (NotificationManager) AlmeRioApp.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Each push pairs a payload_type with a JSON message, and the type is also the channel
        // that tap looks up below. The last push is the story like with its type changed to
        // "system".
        String[][] pushes = {{"new_message_notification", chatMessage}, {"darling_match_notification", matchMessage},
                {"system_notifications", yoMessage}, {"system_notifications", storyLike()}, {"system_notifications", storyMessage()}};
        for (String[] push : pushes) {
            Map<String, String> data = new HashMap<>();
            data.put("payload_type", push[0]);
            data.put("payload", push[1]);
            data.put("notification_title", "Title");
            data.put("notification_body", "Body");
            data.put("notification_tag", "story_likes");
            // The count is taken again before each push, so every push must post at least one more
            // notification.
            int before = shadowOf(manager).size();
            service.onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com").setData(data).build());
            await(() -> shadowOf(manager).size() > before);
        }
        service.onNewToken("token-1");
        // hasAppInstance stays false until the backend holds an app instance for Max with this
        // token.
        await(() -> hasAppInstance("token-1"));
        assertEquals(ChatActivity.class.getName(), tap(manager, "darling_match_notification", 0).getComponent().getClassName());
        // The action on the chat message's notification is expected to lead to Alice's profile,
        // which must show her name.
        ProfileViewActivity sender = Robolectric.buildActivity(ProfileViewActivity.class, tap(manager, "new_message_notification", 0)).setup().get();
        await(() -> withText(sender.getWindow().getDecorView(), "Alice") != null);
    }

    @Test
    public void aPushWithoutATypeIsDropped() {
        // The data has no payload_type, so FMService must post nothing.
        Map<String, String> data = new HashMap<>();
        data.put("notification_title", "Title");
        Robolectric.setupService(FMService.class).onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com").setData(data).build());
        NotificationManager manager = (NotificationManager) AlmeRioApp.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).size());
    }

    private boolean hasAppInstance(String token) {
        try {
            return token.equals(NotificationsBackend.appInstance(rule.server, rule.me).get("token").getAsString());
        } catch (java.util.NoSuchElementException e) {
            return false;
        }
    }

    /** Taps the action of the posted notification on that channel and answers the screen SplashActivity opens. */
    private Intent tap(NotificationManager manager, String channel, int action) {
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            // Only notifications with actions count, and the first match on the channel is used.
            // The action's PendingIntent must point at SplashActivity, and the screen that splash
            // starts next is returned.
            if (channel.equals(n.getChannelId()) && n.actions != null) {
                Intent intent = shadowOf(n.actions[action].actionIntent).getSavedIntent();
                assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
                SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
                return awaitStarted(splash, null);
            }
        }
        throw new AssertionError("no notification on " + channel);
    }

    private String storyLike() throws Exception {
        // Each call writes a new text story into Max's slot 0, and Bella's vote on it becomes the
        // newest message in Max's system chat.
        String story = JsonParser.parseString(call(rule.server, rule.me, "PUT", "user/" + rule.me + "/story/0", "{\"type\":\"text\",\"text\":\"Hi\"}")).getAsJsonObject().get("id").getAsString();
        call(rule.server, rule.bella, "PUT", "story/" + story + "/vote", "{}");
        return lastMessage(NotificationsBackend.systemChat(rule.server, rule.me));
    }

    /** A system message about a story: the like's message as another kind. */
    private String storyMessage() throws Exception {
        // Only the quoted type value "story_upvote" is replaced; the rest of the message stays as
        // it is.
        return storyLike().replace("\"story_upvote\"", "\"system\"");
    }

    private String lastMessage(String chat) throws Exception {
        JsonArray messages = JsonParser.parseString(call(rule.server, rule.me, "GET", "chat/" + chat + "/message", null)).getAsJsonArray();
        // The newest message is the last element and is returned as JSON text. The chat must hold
        // at least one message.
        return messages.get(messages.size() - 1).toString();
    }

    private void yo(String from, String to) throws Exception {
        // Max, Alice or Bella can act as sender; the call is made as from and says yes to to.
        call(rule.server, from, "PUT", "user/" + from + "/darling/" + to, "{}");
    }

    /** The realtime stand-in joins the backend, and the screen starts, with no banner, once it has subscribed to the notifications. */
    private void startLive() throws Exception {
        BannerController.getInstance().dismiss(); // the banner an earlier test left
        realtime = Realtime.attach(rule.server, 0);
        AlmeRioApp.getSession().saveApiIndex(AlmeRioApp.getApi().fetchApiIndex().blockingFirst());
        ChatWorld.resetPusher();
        start();
        // The app is expected to subscribe to the presence channel of Max's system chat; the
        // banner tests need this subscription before they send a yo.
        String channel = "presence-chat-" + NotificationsBackend.systemChat(rule.server, rule.me);
        await(() -> ChatWorld.subscribed(channel));
    }

    /** The screen leaves the front, so no later test's banner lands on it; the app's realtime client leaves with the stand-in. */
    @After
    public void stopRealtime() throws Exception {
        if (screen != null) {
            screen.pause();
        }
        if (realtime != null) {
            ChatWorld.resetPusher();
            realtime.stop();
        }
    }

    private MainActivity start() {
        // The current user is loaded from the backend first, so changes made during setup, such as
        // premium, reach the session before the screen starts.
        AlmeRioApp.getSession().saveUser(AlmeRioApp.getApi().getCurrentUser().blockingGet());
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> true);
        return screen.get();
    }

    private static RecyclerView openList(MainActivity activity) {
        activity.showNotifications();
        RecyclerView[] list = new RecyclerView[1];
        await(() -> {
            View view = activity.getSupportFragmentManager().findFragmentByTag("NotificationsFragment").getView();
            list[0] = view == null ? null : view.findViewById(R.id.notificationsMessagesList);
            // The list is ready only when the fragment has a view, the adapter has at least one
            // item and a row is laid out. This helper is therefore not for a list that starts
            // empty.
            return list[0] != null && list[0].getAdapter().getItemCount() > 0 && list[0].getChildCount() > 0;
        });
        return list[0];
    }

    private static View row(RecyclerView list, int position) {
        // Returns null when no view is laid out at that position.
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static View banner() {
        // Returns null when no banner is showing.
        return BannerController.getInstance().getBannerView();
    }

    private static String text(int res) {
        return AlmeRioApp.getContext().getString(res);
    }
}
