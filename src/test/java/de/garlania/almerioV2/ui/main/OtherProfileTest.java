/*
 * Tests another user's profile screen as a viewer sees it, with Robolectric driving the activities
 * and MainScreenRule's server holding the data. Each test seeds the server through TestBackend
 * first and then calls openAlice. openAlice starts ProfileViewActivity from a throwaway host with
 * only a user id, as a notification would, and returns once the loaded name is on screen. The
 * assertions walk the view tree with find and withText, follow started activities through
 * Robolectric shadows, and read back what the server recorded for yos and reports.
 */
package de.garlania.almerioV2.ui.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import backend.TestBackend;
import de.garlania.almerio.api.model.UserMini;
import de.garlania.almerioV2.ui.profile.ProfilePicturesActivity;
import de.garlania.almerioV2.ui.profile.ProfileVideoActivity;
import de.garlania.almerioV2.ui.profile.view.ProfileViewActivity;
import de.garlania.almerioV2.ui.views.CustomVideoView;
import de.garlania.almerioV2.ui.views.main.YoView;
import de.garlania.almerioV2.ui.views.profile.browse.ProfileAttributesView;
import de.garlania.almerioV2.ui.views.profile.browse.ProfileReportView;
import de.garlania.almerioV2.ui.views.profile.browse.ProfileVideosView;
import de.garlania.almerioV2.ui.views.profile.view.IsolatedProfileImageView;
import de.garlania.almerioV2.ui.views.profile.view.IsolatedProfileTopNavigationView;
import de.garlania.yocutiegoogle.R;

import static de.garlania.almerioV2.ui.main.MainScreenRule.await;
import static de.garlania.almerioV2.ui.main.MainScreenRule.find;
import static de.garlania.almerioV2.ui.main.MainScreenRule.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Another user's profile (Alice, seen by Max) with her pictures, video, yo and report. */
@RunWith(RobolectricTestRunner.class)
public class OtherProfileTest {

    /**
     * Supplies the server and the ids rule.alice and rule.me that every test seeds and checks.
     */
    @Rule
    public MainScreenRule rule = new MainScreenRule();

    /** Opens Alice's profile the way a notification does (a UserMini) and waits for her full user. */
    private ProfileViewActivity openAlice() {
        // A bare AppCompatActivity serves only as the context whose startActivity call the shadow
        // records, so the intent built by ProfileViewActivity.start can be read back.
        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The Gson-built UserMini carries nothing but the id, so the profile has to fetch the rest
        // itself; for an id x the JSON is {"id":"x"}. The title resource passed here is what the
        // first test expects to read as Cuties in the top bar.
        ProfileViewActivity.start(host, new Gson().fromJson("{\"id\":\"" + rule.alice + "\"}", UserMini.class), R.string.title_cuties, null);
        // getNextStartedActivity removes the recorded intent from the shadow's queue, so it is
        // consumed here.
        Intent intent = shadowOf(host).getNextStartedActivity();
        // Building from that exact intent hands the activity the extras start put in, as the
        // system would.
        ProfileViewActivity profile = Robolectric.buildActivity(ProfileViewActivity.class, intent).setup().get();
        // The name shows only after the full user has come back from the server, so returning
        // earlier would leave tests inspecting placeholder views.
        await(() -> withText(profile.getWindow().getDecorView(), "Alice") != null);
        return profile;
    }

    @Test
    public void notificationOpensTheLoadedProfileWithItsTitle() {
        ProfileViewActivity profile = openAlice();
        // The title is read from the top navigation view's own text, not from the activity's
        // window title.
        View top = find(profile.getWindow().getDecorView(), IsolatedProfileTopNavigationView.class);
        assertTrue(withText(top, "Cuties") != null);
    }

    @Test
    public void profileShowsItsInfoRowsAndOnlyTheScreensYoButton() {
        View decor = openAlice().getWindow().getDecorView();
        ProfileAttributesView rows = find(decor, ProfileAttributesView.class);
        // Only the first attribute row is checked, and only by its prefix, because the number
        // after "Age: " depends on the server's data.
        assertTrue(((TextView) rows.getChildAt(0)).getText().toString().startsWith("Age: "));
        // The Nope and Yo labels exist in the layout but must be GONE on another user's profile;
        // yos go through the separate YoView used in the yo test.
        assertEquals(View.GONE, withText(decor, "Nope").getVisibility());
        assertEquals(View.GONE, withText(decor, "Yo").getVisibility());
    }

    @Test
    public void profileWithABodyTypeTheAppHasNoNameForShowsItsRowEmpty() {
        // The seeded value stocky is one the app has no label for, and the profile must still open
        // and list the row.
        TestBackend.setProfile(rule.server, rule.alice, "body_type", "stocky");
        ProfileAttributesView rows = find(openAlice().getWindow().getDecorView(), ProfileAttributesView.class);
        // The label with its trailing space and nothing after it is the expected empty value.
        assertTrue(withText(rows, "Body type: ") != null);
    }

    @Test
    public void picturesOpenFullScreenAndSwipe() {
        // Two pictures give the full-screen pager a second page to scroll to, so the indicator can
        // reach 2 / 2.
        TestBackend.addPicture(rule.server, rule.alice);
        TestBackend.addPicture(rule.server, rule.alice);
        ProfileViewActivity profile = openAlice();
        View image = find(profile.getWindow().getDecorView(), IsolatedProfileImageView.class);
        ImageView main = find(image, ImageView.class);
        // Her main picture replaces the placeholder; Picasso hands it over after a delay on the looper's clock.
        await(() -> {
            // Each poll moves the paused main looper's clock on by 250 ms, so time only advances
            // while the condition is still false.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            // getCreatedFromResId reports the resource a drawable was made from; any value other
            // than profile_icon means a real picture has been set.
            return shadowOf(main.getDrawable()).getCreatedFromResId() != R.drawable.profile_icon;
        });
        await(() -> {
            // The click is repeated inside the poll, so it keeps firing until it actually starts
            // an activity.
            find(image, ImageView.class).performClick();
            // peekNextStartedActivity checks without consuming, which leaves the intent for
            // getNextStartedActivity on the next line.
            return shadowOf(profile).peekNextStartedActivity() != null;
        });
        Intent intent = shadowOf(profile).getNextStartedActivity();
        assertEquals(ProfilePicturesActivity.class.getName(), intent.getComponent().getClassName());
        ProfilePicturesActivity pictures = Robolectric.buildActivity(ProfilePicturesActivity.class, intent).setup().get();
        RecyclerView pager = pictures.findViewById(R.id.rvPictures);
        // Both seeded pictures must reach the pager's adapter, giving a count of 2.
        assertEquals(2, pager.getAdapter().getItemCount());
        pager.scrollToPosition(1);
        // The indicator is 1-based, so after scrolling to index 1 of two items it reads "2 / 2";
        // contentEquals compares the CharSequence without needing a String.
        await(() -> "2 / 2".contentEquals(((TextView) pictures.findViewById(R.id.lblImageIndicator)).getText()));
    }

    @Test
    public void videoPlaysFromItsLink() {
        // The returned id is what the server serves the video under, and it is appended after
        // media/ in the expected URI below.
        String video = TestBackend.addVideo(rule.server, rule.alice);
        ProfileViewActivity profile = openAlice();
        GridView grid = find(find(profile.getWindow().getDecorView(), ProfileVideosView.class), GridView.class);
        // The grid fills asynchronously, and waiting for exactly one item also rules out a
        // duplicated row.
        await(() -> grid.getAdapter().getCount() == 1);
        // The row for position 0 is asked for straight from the adapter, with no convertView, so
        // its click listener can be fired without depending on the grid's layout pass.
        View row = grid.getAdapter().getView(0, null, grid);
        row.findViewById(R.id.imgVideo).performClick();
        Intent intent = shadowOf(profile).getNextStartedActivity();
        ProfileVideoActivity player = Robolectric.buildActivity(ProfileVideoActivity.class, intent).setup().get();
        CustomVideoView videoView = player.findViewById(R.id.videoView);
        // With base URL B and video id v1, the player must be pointed at B + "media/v1".
        assertEquals(rule.server.getBaseUrl() + "media/" + video, shadowOf(videoView).getVideoURIString());
    }

    @Test
    public void yoFromTheProfileIsSentAndAMatchOpensTheMatchScreen() {
        // The other user has already sent a yo to rule.me, so the profile's YoView should offer a
        // yo back rather than a first yo.
        TestBackend.yo(rule.server, rule.alice, rule.me);
        ProfileViewActivity profile = openAlice();
        YoView yo = find(profile.getWindow().getDecorView(), YoView.class);
        await(() -> yo.getState() == YoView.YoState.YO_BACK);
        // Tapping the button sends the reply. The wait needs both the server's record from rule.me
        // and the YO_MATCH state, since either can come first.
        find(yo, ImageButton.class).performClick();
        await(() -> TestBackend.hasYo(rule.server, rule.me, rule.alice) && yo.getState() == YoView.YoState.YO_MATCH);
        // A mutual yo makes the profile activity start MatchActivity.
        assertEquals(MatchActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void reportSendsTheChosenReason() {
        ProfileViewActivity profile = openAlice();
        View report = find(profile.getWindow().getDecorView(), ProfileReportView.class);
        withText(report, "Report user").performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Reason item 4 must be recorded as spam, so this test pins the order of the report
        // reasons.
        shadowOf(dialog).clickOnItem(4);
        await(() -> TestBackend.lastReport(rule.server) != null);
        assertEquals("spam", TestBackend.lastReport(rule.server).get("kind").getAsString());
        // The subject only has to end with the user id, which leaves room for anything the app
        // puts in front of it.
        assertTrue(TestBackend.lastReport(rule.server).get("subject").getAsString().endsWith(rule.alice));
    }
}
