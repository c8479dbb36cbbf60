/*
 * Exercises the stories tab of MainActivity end to end. Each test seeds stories, yos or votes on
 * the server through StoriesBackend and TestBackend, then starts the main screen with start. feed
 * opens the tab and waits until the chosen pager page has rows, and rowWith picks the row holding
 * a given text. Interactions go through clicks, popup menus and AlertDialogs. Results are checked
 * on the server or by following started activities with awaitStarted.
 */
package de.garlania.almerioV2.ui.main;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.StoriesBackend;
import backend.TestBackend;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.almerioV2.ui.chat.ChatActivity;
import de.garlania.almerioV2.ui.main.stories.AddNewStoryActivity;
import de.garlania.almerioV2.ui.main.stories.ReportOtherStoryActivity;
import de.garlania.almerioV2.ui.main.stories.StoryLikesActivity;
import de.garlania.almerioV2.ui.profile.view.ProfileViewActivity;
import de.garlania.yocutiegoogle.R;

import static de.garlania.almerioV2.ui.main.MainScreenRule.await;
import static de.garlania.almerioV2.ui.main.MainScreenRule.awaitStarted;
import static de.garlania.almerioV2.ui.main.MainScreenRule.find;
import static de.garlania.almerioV2.ui.main.MainScreenRule.rowWith;
import static de.garlania.almerioV2.ui.main.MainScreenRule.withText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The stories tab of Max's main screen, with stories by Alice and Max on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StoriesTest {

    @Rule
    public MainScreenRule rule = new MainScreenRule();

    @Test
    public void feedShowsTheStoriesWithTheirAuthors() {
        StoriesBackend.post(rule.server, rule.alice, "Hello from Alice");
        View row = rowWith(feed(start(), 0), "Hello from Alice");
        // The author's name must appear in the row's tv_name view, not just somewhere in the row.
        assertEquals("Alice", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void textStoryShowsTheServersHtmlAsText() {
        StoriesBackend.post(rule.server, rule.alice, "Fish & chips\nat the lake");
        // The test passes only if a row carries the literal text, ampersand and newline included,
        // after the server's HTML has been turned back into text.
        rowWith(feed(start(), 0), "Fish & chips\nat the lake");
    }

    @Test
    public void storyAvatarOpensTheProfile() {
        StoriesBackend.post(rule.server, rule.alice, "See me");
        MainActivity main = start();
        rowWith(feed(main, 0), "See me").findViewById(R.id.image_profile).performClick();
        // Building ProfileViewActivity from the intent the avatar started, and waiting for the
        // name, shows that the intent names the story's author.
        ProfileViewActivity profile = Robolectric.buildActivity(ProfileViewActivity.class, awaitStarted(main, ProfileViewActivity.class)).setup().get();
        await(() -> withText(profile.getWindow().getDecorView(), "Alice") != null);
    }

    @Test
    public void likeAndUnlikeAStory() {
        String story = StoriesBackend.post(rule.server, rule.alice, "Like me");
        View heart = rowWith(feed(start(), 0), "Like me").findViewById(R.id.image_like_stories);
        heart.performClick();
        // Each click toggles the vote. The wait also needs isEnabled, so the second click is never
        // made while the heart is still disabled.
        await(() -> StoriesBackend.votes(rule.server, story) == 1 && heart.isEnabled());
        heart.performClick();
        await(() -> StoriesBackend.votes(rule.server, story) == 0 && heart.isEnabled());
    }

    @Test
    public void yoBackFromAStoryMatchesThenOpensTheChat() {
        // With the other user's yo already on the server, the story's yo button answers it and
        // forms a match.
        TestBackend.yo(rule.server, rule.alice, rule.me);
        StoriesBackend.post(rule.server, rule.alice, "Yo me");
        MainActivity main = start();
        rowWith(feed(main, 0), "Yo me").findViewById(R.id.btn_stories_yo_button).performClick();
        awaitStarted(main, MatchActivity.class);
        // Going back to the stories tab rebuilds the feed before the second tap.
        main.showStories();
        // performClick returns true only when a listener ran, so the poll keeps tapping until the
        // row is bound and an activity has been started.
        await(() -> rowWith(feed(main, 0), "Yo me").findViewById(R.id.btn_stories_yo_button).performClick()
                && shadowOf(main).peekNextStartedActivity() != null);
        awaitStarted(main, ChatActivity.class);
    }

    @Test
    public void reportAStoryWithAReasonAndWithOtherAndItsText() {
        StoriesBackend.post(rule.server, rule.alice, "Rude");
        MainActivity main = start();
        RecyclerView list = feed(main, 0);
        // On another user's story, menu item 0 is report; it first shows a dialog whose positive
        // button leads on to the list of reasons.
        menu(rowWith(list, "Rude"), 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // An await on a condition that is already true, placed between answering one dialog and
        // reading the next.
        await(() -> true);
        // Reason item 0 must be recorded as violence.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        await(() -> TestBackend.lastReport(rule.server) != null);
        assertEquals("violence", TestBackend.lastReport(rule.server).get("kind").getAsString());
        menu(rowWith(list, "Rude"), 0);
        // Reason item 3 is the free-text reason; it opens ReportOtherStoryActivity instead of
        // sending at once.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        ReportOtherStoryActivity other = Robolectric.buildActivity(ReportOtherStoryActivity.class, awaitStarted(main, ReportOtherStoryActivity.class)).setup().get();
        ((TextView) other.findViewById(R.id.txtReport)).setText("Spoilers");
        withText(other.getWindow().getDecorView(), "Send").performClick();
        // The typed text is searched for in the whole report JSON, not in one field, and the kind
        // is then checked as other.
        await(() -> TestBackend.lastReport(rule.server).toString().contains("Spoilers"));
        assertEquals("other", TestBackend.lastReport(rule.server).get("kind").getAsString());
    }

    @Test
    public void deleteAnOwnStory() {
        String story = StoriesBackend.post(rule.server, rule.me, "Mine");
        // Page 1 holds the user's own stories, where menu item 0 deletes; the wait ends once the
        // server no longer has the story.
        menu(rowWith(feed(start(), 1), "Mine"), 0);
        await(() -> !StoriesBackend.exists(rule.server, story));
    }

    @Test
    public void seeWhoLikedAnOwnStory() throws Exception {
        String story = StoriesBackend.post(rule.server, rule.me, "Liked");
        // The other user's like is made through a raw PUT on story/<id>/vote, so it exists before
        // the screen loads.
        backend.NotificationsBackend.call(rule.server, rule.alice, "PUT", "story/" + story + "/vote", "{}");
        MainActivity main = start();
        // tvViewLikes on one of the user's own stories opens the list of people who liked it.
        rowWith(feed(main, 1), "Liked").findViewById(R.id.tvViewLikes).performClick();
        StoryLikesActivity likes = Robolectric.buildActivity(StoryLikesActivity.class, awaitStarted(main, StoryLikesActivity.class)).setup().get();
        await(() -> withText(likes.getWindow().getDecorView(), "Alice") != null);
    }

    @Test
    public void addATextStoryAndFindItInTheFeed() {
        MainActivity main = start();
        main.showStories();
        // The New story control is looked up inside the main screen's frameContainer.
        withText(main.findViewById(R.id.frameContainer), "New story").performClick();
        AddNewStoryActivity add = Robolectric.buildActivity(AddNewStoryActivity.class, awaitStarted(main, AddNewStoryActivity.class)).setup().get();
        ((TextView) add.findViewById(R.id.txtStoryContent)).setText("Fresh news");
        withText(add.getWindow().getDecorView(), "Post").performClick();
        // Posting finishes the add screen, so isFinishing marks the end of the upload.
        await(add::isFinishing);
        // newest sums up the latest story as type, text and a flag; a text story reads story_text
        // Fresh news false.
        assertEquals("story_text Fresh news false", StoriesBackend.newest(rule.server, rule.me));
        // The user's own-stories page must then list the new story.
        rowWith(feed(main, 1), "Fresh news");
    }

    @Test
    public void addAPictureStoryFromTheGallery() throws Exception {
        // A 4 by 4 PNG in a temp file gives the picked URI a real image file to read.
        java.io.File file = java.io.File.createTempFile("story", ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        MainActivity main = start();
        main.openAddStory();
        AddNewStoryActivity add = Robolectric.buildActivity(AddNewStoryActivity.class, awaitStarted(main, AddNewStoryActivity.class)).setup().get();
        add.onLogoImageClick();
        // Item 1 of the source dialog is the gallery choice.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // The gallery request is answered with RESULT_OK and the file's URI, as a picker app would
        // reply.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(file)));
        withText(add.getWindow().getDecorView(), "Post").performClick();
        await(add::isFinishing);
        // A picture story has no text, hence null, and its flag reads true.
        assertEquals("story_picture null true", StoriesBackend.newest(rule.server, rule.me));
    }

    private MainActivity start() {
        // The server's current user is put into the session before MainActivity is built;
        // blockingGet waits for the RxJava Single to finish.
        AlmeRioApp.getSession().saveUser(AlmeRioApp.getApi().getCurrentUser().blockingGet());
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Opens the stories tab and answers the list of page 0 (everyone) or 1 (own stories). */
    private static RecyclerView feed(MainActivity main, int page) {
        main.showStories();
        // A one-element array lets the lambda hand the list out, because locals a lambda captures
        // must be effectively final.
        RecyclerView[] list = new RecyclerView[1];
        await(() -> {
            // The fragment's view is null until the fragment has created it, and null is treated
            // as not ready yet.
            View view = main.getSupportFragmentManager().findFragmentByTag("StoriesFragment").getView();
            ViewPager pager = view == null ? null : view.findViewById(R.id.viewpager);
            // Both pages must be attached before either is picked; getChildAt(page) relies on the
            // children being the two pages in order.
            if (pager == null || pager.getChildCount() < 2) {
                return false;
            }
            pager.setCurrentItem(page);
            list[0] = pager.getChildAt(page).findViewById(R.id.recyclerView);
            // A page counts as ready only once its list shows at least one row.
            return list[0].getChildCount() > 0;
        });
        return list[0];
    }

    /** Taps the row's menu icon, then the popup's item. */
    private static void menu(View row, int item) {
        row.findViewById(R.id.storyMenuIcon).performClick();
        // Robolectric keeps the most recent PopupWindow on the application's shadow, and that is
        // how the menu opened by the icon is reached.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = find(popup.getContentView(), ListView.class);
        // The item is clicked by position, with a null view and id 0.
        items.performItemClick(null, item, 0);
        await(() -> true);
    }
}
