/*
 * Drives ProfileEditActivity, its three tabs of info, pictures and videos, and the screens it
 * starts, checking each edit on the server through ProfileRule and TestBackend. The helpers start,
 * tabs, showTab and row wait for the list to bind before handing views back. Child screens are
 * built from the intents awaitStarted returns and driven, and their results are fed back with
 * receiveResult, the round trip the system would make. The w400dp-h3000dp qualifier gives a tall
 * screen so more of the RecyclerView lays out at once.
 */
package de.garlania.almerioV2.ui.profile.edit;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;

import app.databinding.ProfileTabBindingBase;
import backend.TestBackend;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.almerioV2.ui.adapters.model.ProfileAttributeEdit.EditType;
import de.garlania.almerioV2.ui.adapters.profile.edit.ProfileEditImagesAdapter;
import de.garlania.almerioV2.ui.adapters.profile.edit.ProfileEditInfoAdapter;
import de.garlania.almerioV2.ui.adapters.profile.edit.ProfileEditVideosAdapter;
import de.garlania.almerioV2.ui.profile.ProfilePicturesSectionActivity;
import de.garlania.almerioV2.ui.profile.ProfileWaitingVideoActivity;
import de.garlania.almerioV2.ui.profile.VerificationPictureActivity;
import de.garlania.almerioV2.ui.profile.VideoRecordingActivity;
import de.garlania.almerioV2.ui.views.profile.single.ProfilePremiumView;
import de.garlania.almerioV2.ui.views.profile.single.ProfileVerificationInProcessView;
import de.garlania.almerioV2.ui.views.profile.single.ProfileVerificationView;
import de.garlania.yocutiegoogle.R;
import profilebase.ProfileField;

import static de.garlania.almerioV2.ui.main.MainScreenRule.await;
import static de.garlania.almerioV2.ui.main.MainScreenRule.awaitStarted;
import static de.garlania.almerioV2.ui.main.MainScreenRule.find;
import static de.garlania.almerioV2.ui.main.MainScreenRule.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class ProfileEditActivityTest {

    /**
     * Supplies the server, rule.me, and rule.profile, which the tests poll for a field's saved
     * value.
     */
    @Rule
    public ProfileRule rule = new ProfileRule();

    @Test
    public void opensOnItsThreeTabs() {
        ProfileEditActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.rvProfileView);
        ProfileTabBindingBase tabs = tabs(activity);
        assertTrue(list.getAdapter() instanceof ProfileEditInfoAdapter);
        // Each tab button swaps the adapter on the same RecyclerView rather than showing another
        // list, so one reference is checked after every click.
        tabs.secondButton.performClick();
        assertTrue(list.getAdapter() instanceof ProfileEditImagesAdapter);
        tabs.thirdButton.performClick();
        assertTrue(list.getAdapter() instanceof ProfileEditVideosAdapter);
        tabs.firstButton.performClick();
        assertTrue(list.getAdapter() instanceof ProfileEditInfoAdapter);
        assertEquals("Max", ((TextView) activity.findViewById(R.id.txtName)).getText().toString());
    }

    @Test
    public void savesPickerRadioBirthdateGenderAndLookingFor() {
        ProfileEditActivity activity = start();
        row(activity, EditType.HEIGHT).findViewById(R.id.lblValue).performClick();
        // Item 40 of the height picker is chosen; only that a height was saved is checked, not its
        // value.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(40);
        await(() -> rule.profile("height") != null);
        // Tapping rbIMaleEdit on the smoker row must save cigarettes as the string true.
        row(activity, EditType.SMOKER).findViewById(R.id.rbIMaleEdit).performClick();
        await(() -> "true".equals(rule.profile("cigarettes")));
        row(activity, EditType.BIRTH_DATE).findViewById(R.id.txtBirthDate).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so updateDate(1985, 4, 20) is 20 May, saved as
        // 1985-05-20.
        date.updateDate(1985, 4, 20);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "1985-05-20".equals(rule.profile("birthdate")));
        row(activity, EditType.GENDER).findViewById(R.id.rbIFemaleEdit).performClick();
        await(() -> "female".equals(rule.profile("gender")));
        row(activity, EditType.LOOKING_FOR).findViewById(R.id.lblValue).performClick();
        // Item 2 of the looking-for list must be saved as both.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        await(() -> "both".equals(rule.profile("looking_for")));
    }

    @Test
    public void profileWithoutAVerificationStatusAndWithAnUnnamedBodyTypeOpensUnverified() {
        TestBackend.setProfile(rule.server, rule.me, "body_type", "stocky");
        TestBackend.setVerificationStatus(rule.server, rule.me, null);
        // The session is refreshed from the server so the screen opens with the seeded body type
        // and the null verification status.
        AlmeRioApp.getSession().saveUser(AlmeRioApp.getApi().getCurrentUser().blockingGet());
        ProfileEditActivity activity = start();
        // List position 0 is the header group, which must hold the verification prompt.
        assertTrue(find((ViewGroup) ((RecyclerView) activity.findViewById(R.id.rvProfileView)).getChildAt(0), ProfileVerificationView.class) != null);
        // The body type row shows an empty value for a value the app has no label for.
        assertEquals("", ((TextView) row(activity, EditType.BODY_TYPE).findViewById(R.id.lblValue)).getText().toString());
    }

    @Test
    public void savesSingleAndMultiLineText() {
        ProfileEditActivity activity = start();
        row(activity, EditType.CITY).findViewById(R.id.lblValue).performClick();
        editText(activity, ProfileSinglelineEditActivity.class, "Berlin");
        // The city row saves to the location field.
        await(() -> "Berlin".equals(rule.profile("location")));
        row(activity, EditType.ABOUT).performClick();
        editText(activity, ProfileMultilineEditActivity.class, "Line one\nline two");
        // The about text, newline included, is stored under info.about_me, so the wait checks that
        // info exists before reading into it.
        await(() -> TestBackend.profile(rule.server, rule.me).has("info")
                && "Line one\nline two".equals(TestBackend.profile(rule.server, rule.me).getAsJsonObject("info").get("about_me").getAsString()));
    }

    @Test
    public void savesTheNicknameTheValidatorAccepts() {
        // The nickname edit control is the second child of the name label's parent.
        ProfileEditActivity activity = start();
        ((ViewGroup) activity.findViewById(R.id.txtName).getParent()).getChildAt(1).performClick();
        // The intent is kept so the edit screen's result can be returned against it later.
        Intent started = awaitStarted(activity, null);
        ProfileNicknameEditActivity edit = Robolectric.buildActivity(ProfileNicknameEditActivity.class, started).setup().get();
        TextView input = (TextView) withText(edit.getWindow().getDecorView(), "Max");
        // A one-letter name is refused: the screen stays open and shows an alert.
        input.setText("M");
        clickButton(edit);
        assertFalse(edit.isFinishing());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // A longer name passes, and the screen finishes.
        input.setText("Maximilian");
        clickButton(edit);
        assertTrue(edit.isFinishing());
        // receiveResult hands the edit screen's result back to the profile editor, which then
        // saves the nickname.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        await(() -> "Maximilian".equals(rule.profile("nickname")));
    }

    @Test
    public void addsAGalleryPictureCroppedAndCompressed() throws Exception {
        ProfileEditActivity activity = start();
        RecyclerView list = showTab(activity, tabs(activity).secondButton);
        // Child 0 of the pictures tab is the add tile, and dialog item 1 chooses the gallery.
        list.getChildAt(0).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        File picked = new File(activity.getCacheDir(), "picked.jpg");
        // writePicture fills the picked file with image data the cropper can open.
        ProfileRule.writePicture(activity, Uri.fromFile(picked));
        // The gallery request is answered with the file's URI, after which the editor starts the
        // cropper.
        shadowOf(activity).receiveResult(awaitStarted(activity, null), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent cropIntent = awaitStarted(activity, null);
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup().get();
        withText(crop.getWindow().getDecorView(), activity.getString(R.string.btn_upload_title)).performClick();
        // The cropper's result from the upload button is passed back to the editor, completing the
        // chain.
        shadowOf(activity).receiveResult(cropIntent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        // Done when the server holds one picture and the adapter shows it beside the add tile, 2
        // items in all.
        await(() -> TestBackend.media(rule.server, rule.me, true).size() == 1 && list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void makesMainDeletesAndReordersPictures() {
        String first = TestBackend.addPicture(rule.server, rule.me);
        String second = TestBackend.addPicture(rule.server, rule.me);
        String third = TestBackend.addPicture(rule.server, rule.me);
        ProfileEditActivity activity = start();
        RecyclerView list = showTab(activity, tabs(activity).secondButton);
        // Three pictures plus the add tile make 4 items.
        await(() -> list.getAdapter().getItemCount() == 4 && list.getChildCount() == 4);
        // Child 2 is the second picture because child 0 is the add tile. Item 0 makes it main and
        // moves it to the front, so first, second, third becomes second, first, third.
        list.getChildAt(2).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        await(() -> TestBackend.media(rule.server, rule.me, true).equals(Arrays.asList(second, first, third)));
        // Child 3 is now the third picture; item 1 deletes it, leaving second, first and 3 items.
        list.getChildAt(3).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        await(() -> TestBackend.media(rule.server, rule.me, true).equals(Arrays.asList(second, first))
                && list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3);
        // A long press opens the reorder screen.
        list.getChildAt(1).performLongClick();
        Intent reorder = awaitStarted(activity, null);
        ProfilePicturesSectionActivity order = Robolectric.buildActivity(ProfilePicturesSectionActivity.class, reorder).setup().get();
        // Moving index 1 to 0 turns second, first into first, second. The control at child 0 of
        // the list's parent then saves the order.
        order.onPictureMoved(1, 0);
        ((ViewGroup) order.findViewById(R.id.rvPictures).getParent()).getChildAt(0).performClick();
        await(() -> TestBackend.media(rule.server, rule.me, true).equals(Arrays.asList(first, second)) && order.isFinishing());
        // The reorder screen's result is handed back to the editor, which must then show first
        // right after the add tile at data index 0.
        shadowOf(activity).receiveResult(reorder, shadowOf(order).getResultCode(), shadowOf(order).getResultIntent());
        await(() -> first.equals(((ProfileEditImagesAdapter) list.getAdapter()).getData().get(1).t.getId()));
    }

    @Test
    public void recordsUploadsAndDeletesAVideo() throws Exception {
        // Camera and audio are granted before start, so the recording screen can go on to the
        // capture intent asserted below.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        ProfileEditActivity activity = start();
        RecyclerView list = showTab(activity, tabs(activity).thirdButton);
        // Child 0 of the videos tab starts recording.
        list.getChildAt(0).performClick();
        VideoRecordingActivity recording = Robolectric.buildActivity(VideoRecordingActivity.class, awaitStarted(activity, null)).setup().get();
        Intent capture = awaitStarted(recording, null);
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.getAction());
        // The capture intent names its output URI in EXTRA_OUTPUT. Bytes are written there, and
        // the result comes back with null data, since the file sits at that URI.
        ProfileRule.writePicture(recording, capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        shadowOf(recording).receiveResult(capture, Activity.RESULT_OK, null);
        // The waiting screen is created, and the test then waits for one video on the server and
        // two children in the list.
        Robolectric.buildActivity(ProfileWaitingVideoActivity.class, awaitStarted(recording, ProfileWaitingVideoActivity.class)).setup();
        await(() -> TestBackend.media(rule.server, rule.me, false).size() == 1 && list.getChildCount() == 2);
        // Child 1 is the uploaded video; for videos, item 0 of the dialog deletes, unlike pictures
        // where item 0 makes main.
        list.getChildAt(1).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        await(() -> TestBackend.media(rule.server, rule.me, false).isEmpty() && list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void sendsAVerificationPictureAndShowsItInProcess() throws Exception {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ProfileEditActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.rvProfileView);
        // Child 0 of the list is the header group holding the verification prompt.
        ViewGroup headers = (ViewGroup) list.getChildAt(0);
        View verify = find(headers, ProfileVerificationView.class);
        withText(verify, "Verify").performClick();
        Intent started = awaitStarted(activity, null);
        VerificationPictureActivity verification = Robolectric.buildActivity(VerificationPictureActivity.class, started).setup().get();
        withText(verification.getWindow().getDecorView(), "Take picture").performClick();
        Intent capture = awaitStarted(verification, null);
        ProfileRule.writePicture(verification, capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        shadowOf(verification).receiveResult(capture, Activity.RESULT_OK, null);
        await(verification::isFinishing);
        // Once the picture is sent, the server's status for the user is waiting.
        assertEquals("waiting", TestBackend.verificationStatus(rule.server, rule.me));
        // After the result comes back, the header must show both the in-process view and the
        // premium view.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, shadowOf(verification).getResultIntent());
        await(() -> find((ViewGroup) list.getChildAt(0), ProfileVerificationInProcessView.class) != null
                && find((ViewGroup) list.getChildAt(0), ProfilePremiumView.class) != null);
    }

    private ProfileEditActivity start() {
        // Waits for the loaded name and for more rows than the header before any test touches the
        // screen.
        ProfileEditActivity activity = Robolectric.buildActivity(ProfileEditActivity.class).setup().get();
        await(() -> "Max".contentEquals(((TextView) activity.findViewById(R.id.txtName)).getText())
                && ((RecyclerView) activity.findViewById(R.id.rvProfileView)).getChildCount() > 1);
        return activity;
    }

    private static ProfileTabBindingBase tabs(ProfileEditActivity activity) {
        // The tab bar is the first child of profileTabView, and its generated binding exposes the
        // three buttons.
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(R.id.profileTabView)).getChildAt(0));
    }

    private RecyclerView showTab(ProfileEditActivity activity, View tab) {
        // A tab click swaps the adapter, so the list is polled until it has a child again.
        tab.performClick();
        RecyclerView list = activity.findViewById(R.id.rvProfileView);
        await(() -> list.getChildCount() > 0);
        return list;
    }

    /** The row of a field, scrolled into view (the headers take the first position). */
    private View row(ProfileEditActivity activity, EditType type) {
        RecyclerView list = activity.findViewById(R.id.rvProfileView);
        ProfileEditInfoAdapter adapter = (ProfileEditInfoAdapter) list.getAdapter();
        // Counts the fields before the first one of the wanted type; if none matches, index ends
        // at the field count.
        int index = 0;
        for (ProfileField field : adapter.getData()) {
            if (field.getFieldType() == type) {
                break;
            }
            index++;
        }
        // One is added for the header at position 0, so the field at index 2 sits at position 3.
        int position = index + 1;
        // Scrolling only asks for the move and the row exists after layout, so findViewByPosition
        // is polled, with a one-element array carrying the view out of the lambda.
        list.scrollToPosition(position);
        View[] row = new View[1];
        await(() -> (row[0] = list.getLayoutManager().findViewByPosition(position)) != null);
        return row[0];
    }

    private void editText(ProfileEditActivity activity, Class<? extends Activity> screen, String text) {
        // Shared round trip for the single-line and multi-line editors: take the started intent of
        // the expected class, type into its first EditText, confirm, and hand the result back to
        // the profile editor.
        Intent started = awaitStarted(activity, screen);
        Activity edit = Robolectric.buildActivity(screen, started).setup().get();
        TextView input = find(edit.getWindow().getDecorView(), android.widget.EditText.class);
        input.setText(text);
        clickButton(edit);
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
    }

    /** The screen's confirm button: its last button. */
    private static void clickButton(Activity activity) {
        View[] last = new View[1];
        // visit walks in pre-order, so the Button kept is the last one met in the depth-first
        // walk.
        visit(activity.getWindow().getDecorView(), v -> {
            if (v instanceof android.widget.Button) {
                last[0] = v;
            }
        });
        last[0].performClick();
    }

    private static void visit(View view, java.util.function.Consumer<View> action) {
        // Calls action on the view itself, then recurses into each child in index order.
        action.accept(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visit(((ViewGroup) view).getChildAt(i), action);
            }
        }
    }
}
