/*
 * Walks the onboarding screens shown after login against a BackendServer started in setUp and
 * stopped in tearDown. setUp points the session at that server, turns the optional-fields check on
 * and signs up a user, so each screen has a logged-in user and a server to save to. Screens are
 * driven as a user would drive them. click finds a view by its text and idles the main looper.
 * next waits until the given screen has started the wanted activity, then builds that activity
 * from the same intent. Most checks end by reading the saved state back from the server through
 * the API.
 */
package app.core;

import static de.garlania.almerioV2.ui.main.MainScreenRule.await;
import static de.garlania.almerioV2.ui.main.MainScreenRule.find;
import static de.garlania.almerioV2.ui.main.MainScreenRule.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.theartofdev.edmodo.cropper.CropImageActivity;

import app.databinding.SwipeImageBinding;
import app.prefs.AppPreferences;
import backend.BackendServer;
import de.garlania.almerio.api.request.signup.EmailSignupRequest;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.almerioV2.ui.login.LocationPermissionActivity;
import de.garlania.almerioV2.ui.login.StartScreens;
import de.garlania.almerioV2.ui.main.MainActivity;
import de.garlania.almerioV2.ui.main.SwipeTutorialActivity;
import de.garlania.almerioV2.ui.optional.AboutMeActivity;
import de.garlania.almerioV2.ui.optional.InviteFriendsActivity;
import de.garlania.almerioV2.ui.optional.JobActivity;
import de.garlania.almerioV2.ui.optional.PersonalizedAdsQuestionActivity;
import de.garlania.almerioV2.ui.optional.UploadPictureActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** The onboarding jobs after login, through OnboardingFlow and its screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingFlowTest {
    private BackendServer server;
    private AppPreferences session;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer(0).start();
        session = AlmeRioApp.getSession();
        session.setBaseUrl(server.getBaseUrl());
        // As the remote configuration sets it: look for a missing profile field on every start.
        session.setOptionalFieldsCheck("1");
        // As a login leaves it: the user and the token in the session.
        session.saveUser(AlmeRioApp.getApi().signUpWithEmail(new EmailSignupRequest("ann@example.org", "secret1", "Ann",
                "female", "male", "1990-01-01", "uuid", "uuid2", "1.0")).blockingGet());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void grantedLocationLeadsThroughTheStepsToMainWithThePositionSent() {
        Activity login = Robolectric.buildActivity(Activity.class).setup().get();
        // startFlow runs from a plain activity, as after login; its first step must be the
        // location permission screen.
        new OnboardingFlow(login).startFlow();
        LocationPermissionActivity permission = next(login, LocationPermissionActivity.class);

        // The permission grant and a GPS fix at 52.52, 13.40 are both in place before Allow is
        // clicked.
        shadowOf(AlmeRioApp.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(52.52);
        here.setLongitude(13.40);
        shadowOf((LocationManager) AlmeRioApp.getContext().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        click(permission, "Allow");
        UploadPictureActivity upload = next(permission, UploadPictureActivity.class);

        // Clicking the upload screen's ImageButton moves on to the ads question.
        find(upload.getWindow().getDecorView(), ImageButton.class).performClick();
        PersonalizedAdsQuestionActivity question = next(upload, PersonalizedAdsQuestionActivity.class);

        click(question, "No");
        // Answering No ends the flow in MainActivity; the latitude read back from the server shows
        // the position was sent on the way.
        awaitStarted(question, MainActivity.class);
        assertEquals(52.52, AlmeRioApp.getApi().getCurrentUser().blockingGet().getPosition().getLatitude(), 0.001);
    }

    @Test
    public void mainOpensWithTheSwipeTutorialOnlyTheFirstTime() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The first openMain(null) opens the swipe tutorial, which finishes when its container is
        // clicked.
        new OnboardingFlow(from).openMain(null);
        SwipeTutorialActivity tutorial = next(from, SwipeTutorialActivity.class);
        StartScreens.<SwipeImageBinding>binding(tutorial).container.performClick();
        assertTrue(tutorial.isFinishing());

        // Clears the queue of started intents, so only the second call's starts are seen:
        // MainActivity and nothing after it.
        shadowOf(from).clearNextStartedActivities();
        new OnboardingFlow(from).openMain(null);
        assertEquals(MainActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(from).getNextStartedActivity());
    }

    @Test
    public void deniedLocationGoesOnWithoutPosition() {
        LocationPermissionActivity permission = Robolectric.buildActivity(LocationPermissionActivity.class).setup().get();
        click(permission, "Allow");
        // Clicking Allow made the screen ask for permissions; the result is delivered by hand with
        // two denials.
        ShadowActivity.PermissionsRequest asked = shadowOf(permission).getLastRequestedPermission();
        permission.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});

        // The flow still moves on to the upload screen, and the server holds no position for the
        // user.
        next(permission, UploadPictureActivity.class);
        assertNull(AlmeRioApp.getApi().getCurrentUser().blockingGet().getPosition());
    }

    @Test
    public void firstPictureFromTheGalleryIsCroppedAndUploaded() throws Exception {
        UploadPictureActivity upload = Robolectric.buildActivity(UploadPictureActivity.class).setup().get();
        click(upload, "Upload");
        // The Upload click opens a choice dialog; the entry at index 1 starts a picker for a
        // result.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult gallery = shadowOf(upload).getNextStartedActivityForResult();

        // A 40 by 30 JPEG in the cache directory is handed back as the picked picture.
        File picture = new File(upload.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(upload).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The pick leads to the cropper: it is built from that intent, its button is pressed, and
        // its result code and intent go back to the upload screen.
        ShadowActivity.IntentForResult cropping = shadowOf(upload).getNextStartedActivityForResult();
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropping.intent).setup().get();
        find(crop.getWindow().getDecorView(), Button.class).performClick();
        shadowOf(upload).receiveResult(cropping.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

        // The upload finishes in the background, so the test waits until the session user has a
        // picture; the server must then hold exactly one.
        await(() -> !session.getUser().getPictures().isEmpty());
        assertEquals(1, AlmeRioApp.getApi().getCurrentUser().blockingGet().getPictures().size());
    }

    @Test
    public void personalizedAdsAnswerIsSavedToTheSettings() {
        PersonalizedAdsQuestionActivity question = Robolectric.buildActivity(PersonalizedAdsQuestionActivity.class).setup().get();
        click(question, "Yes");
        // Settings reach the session only after the answer is saved, so the test waits for them
        // before checking both copies.
        await(() -> session.getSettings() != null);
        assertTrue(session.getSettings().isPersonalizedAds());
        assertTrue(AlmeRioApp.getApi().getSettings().blockingGet().isPersonalizedAds());
    }

    @Test
    public void inviteFriendsOpensTheShareChooserOnce() {
        InviteFriendsActivity invite = Robolectric.buildActivity(InviteFriendsActivity.class).setup().get();
        click(invite, "Invite");
        // The next started intent is a chooser wrapping an ACTION_SEND whose text contains the
        // app's package name; the session then records the invite.
        Intent chooser = shadowOf(invite).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(invite.getPackageName()));
        assertTrue(session.isInviteFriends());
    }

    @Test
    public void missingJobIsSavedToTheProfile() {
        JobActivity job = Robolectric.buildActivity(JobActivity.class).setup().get();
        // The typed job, saved with Save, must reach both the session user and the server.
        find(job.getWindow().getDecorView(), EditText.class).setText("Baker");
        click(job, "Save");
        await(() -> "Baker".equals(session.getUser().getJob()));
        assertEquals("Baker", AlmeRioApp.getApi().getCurrentUser().blockingGet().getJob());
    }

    @Test
    public void blankAboutMeIsRefused() {
        AboutMeActivity aboutMe = Robolectric.buildActivity(AboutMeActivity.class).setup().get();
        // Only spaces count as blank: after Save and an idle, a dialog is shown, no screen is
        // started and the server has no about_me entry.
        find(aboutMe.getWindow().getDecorView(), EditText.class).setText("   ");
        click(aboutMe, "Save");
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(shadowOf(aboutMe).getNextStartedActivity());
        assertTrue(AlmeRioApp.getApi().getCurrentUser().blockingGet().getInfo().get("about_me") == null);
    }

    /** Waits for the flow to start the next screen from the given one, and starts it. */
    private <T extends Activity> T next(Activity from, Class<T> screen) {
        // Builds and sets up the screen from the very intent the flow started, so the screen gets
        // its extras.
        return Robolectric.buildActivity(screen, awaitStarted(from, screen)).setup().get();
    }

    /**
     * Takes started intents off the activity's queue one at a time until one names the wanted
     * screen, dropping intents for other screens as it goes. await repeats this until a match is
     * found, and the first match is returned.
     */
    private static Intent awaitStarted(Activity from, Class<? extends Activity> screen) {
        ArrayList<Intent> started = new ArrayList<>();
        await(() -> {
            Intent intent = shadowOf(from).getNextStartedActivity();
            // Intents without a component, such as implicit ones, are skipped.
            if (intent != null && intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName())) {
                started.add(intent);
            }
            return !started.isEmpty();
        });
        return started.get(0);
    }

    /**
     * Clicks the view showing this text, then runs the main looper's queued work, so dialogs,
     * screen starts and posted tasks are done before the caller checks.
     */
    private static void click(Activity activity, String text) {
        withText(activity.getWindow().getDecorView(), text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
