package de.garlania.almerioV2.ui.settings;

import static de.garlania.almerioV2.ui.main.MainScreenRule.await;
import static de.garlania.almerioV2.ui.main.MainScreenRule.awaitStarted;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;


import app.core.DialogUtils;
import app.databinding.ForgotPasswordBinding;
import backend.SettingsBackend;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.almerioV2.ui.adapters.settings.SettingsDefault;
import de.garlania.almerioV2.ui.adapters.settings.SettingsSection;
import de.garlania.almerioV2.ui.chat.ChatActivity;
import de.garlania.almerioV2.ui.login.ForgotPasswordActivity;
import de.garlania.almerioV2.ui.login.LoginActivity;
import de.garlania.almerioV2.ui.main.MainScreenRule;
import de.garlania.almerioV2.utils.notifications.FMService;
import de.garlania.yocutiegoogle.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The settings jobs for the user Max, logged in through the real login call on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class SettingsJobsTest {

    /**
     * The rule supplies the server and the id of the logged-in user, which every SettingsBackend
     * lookup below is keyed by.
     */
    @Rule
    public MainScreenRule rule = new MainScreenRule();

    @Test
    public void opensSettingsAndItsScreens() {
        SettingsActivity settings = open(SettingsActivity.class);
        RecyclerView list = settings.findViewById(R.id.recyclerView);
        // Ten rows are expected in the settings list; click searches these rows by their
        // SettingsDefault entry.
        assertEquals(10, list.getAdapter().getItemCount());
        click(settings, SettingsDefault.NOTIFICATION);
        awaitStarted(settings, NotificationSettingsActivity.class);
        click(settings, SettingsDefault.PRIVACY);
        awaitStarted(settings, SettingsPrivacy.class);
    }

    @Test
    public void savesAPushSettingAndShowsItAgain() {
        NotificationSettingsActivity screen = open(NotificationSettingsActivity.class);
        // Row 1 of the notification list carries the main push switch, stored under
        // notifications.main.active.
        CompoundButton mainPush = check(screen, R.id.rvNotificationsSettings, 1, R.id.checkSettings);
        assertTrue(mainPush.isChecked());
        mainPush.performClick();
        // Saving is asynchronous, so the test waits for the backend flag to flip rather than
        // reading it at once.
        await(() -> !SettingsBackend.settings(rule.server, rule.me).getAsJsonObject("notifications")
                .getAsJsonObject("main").get("active").getAsBoolean());
        // A second, newly built screen reloads from the backend, showing that the off state is
        // read back and not just kept in the view.
        assertFalse(check(open(NotificationSettingsActivity.class), R.id.rvNotificationsSettings, 1, R.id.checkSettings).isChecked());
    }

    @Test
    public void theInAppTabSavesAnInAppSwitchAndTheEmailTabHasNone() {
        NotificationSettingsActivity screen = open(NotificationSettingsActivity.class);
        check(screen, R.id.rvNotificationsSettings, 1, R.id.checkSettings);
        // The tab view's first child holds the tab views themselves, so child 1 is the second tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.notificationSettingsTabView)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        CompoundButton mainInApp = check(screen, R.id.rvNotificationsSettings, 1, R.id.checkSettings);
        // After switching tabs the same row position shows the in-app option, confirmed by the
        // label beside the switch.
        assertEquals("In-app notification", ((android.widget.TextView) ((ViewGroup) mainInApp.getParent()).findViewById(R.id.txtSettingsOption)).getText().toString());
        mainInApp.performClick();
        await(() -> !SettingsBackend.settings(rule.server, rule.me).getAsJsonObject("notifications")
                .getAsJsonObject("main").get("active_in_app").getAsBoolean());
        // The push flag keeps its value, so the in-app switch writes only active_in_app.
        assertTrue(SettingsBackend.settings(rule.server, rule.me).getAsJsonObject("notifications").getAsJsonObject("main").get("active").getAsBoolean());
        tabs.getChildAt(0).performClick();
        // Clicking the first tab leaves the list with no adapter at all, so that tab shows no
        // switches.
        assertEquals(null, ((RecyclerView) screen.findViewById(R.id.rvNotificationsSettings)).getAdapter());
    }

    @Test
    public void aGroupSwitchWhileMainIsOffAsksToTurnMainOn() {
        // Main is turned off in the backend before the screen opens, so the screen starts from
        // that state.
        SettingsBackend.settings(rule.server, rule.me).getAsJsonObject("notifications").getAsJsonObject("main").addProperty("active", false);
        NotificationSettingsActivity screen = open(NotificationSettingsActivity.class);
        // Row 3 is a group switch; while main is off, clicking it brings up a confirmation dialog.
        check(screen, R.id.rvNotificationsSettings, 3, R.id.checkSettings).performClick();
        button(DialogInterface.BUTTON_POSITIVE);
        await(() -> SettingsBackend.settings(rule.server, rule.me).getAsJsonObject("notifications")
                .getAsJsonObject("main").get("active").getAsBoolean());
        // Confirming turns on both main and the group it was asked for, here system.
        assertTrue(SettingsBackend.settings(rule.server, rule.me).getAsJsonObject("notifications")
                .getAsJsonObject("system").get("active").getAsBoolean());
    }

    @Test
    public void savesAPrivacySettingAndShowsItAgain() {
        SettingsPrivacy screen = open(SettingsPrivacy.class);
        // Row 0 of the privacy list is stored as show_distance.
        CompoundButton distance = check(screen, R.id.recyclerView, 0, R.id.viewPrivacyOption);
        assertTrue(distance.isChecked());
        distance.performClick();
        await(() -> !SettingsBackend.settings(rule.server, rule.me).get("show_distance").getAsBoolean());
        assertFalse(check(open(SettingsPrivacy.class), R.id.recyclerView, 0, R.id.viewPrivacyOption).isChecked());
    }

    @Test
    public void opensHelpAndAboutPages() {
        SettingsActivity settings = open(SettingsActivity.class);
        click(settings, SettingsDefault.HELP);
        // Each page is checked by building the started WebViewActivity and reading the URL its
        // WebView last loaded.
        assertEquals(settings.getString(R.string.settings_help_url), loadedUrl(awaitStarted(settings, WebViewActivity.class)));
        click(settings, SettingsDefault.ABOUT);
        assertEquals(settings.getString(R.string.settings_about_url), loadedUrl(awaitStarted(settings, WebViewActivity.class)));
    }

    @Test
    public void opensTheSupportChat() {
        SettingsActivity settings = open(SettingsActivity.class);
        click(settings, SettingsDefault.SUPPORT);
        Intent chat = awaitStarted(settings, ChatActivity.class);
        // The support chat is recognised by the INTENT_CHAT extra containing "Support".
        assertTrue(chat.getStringExtra("INTENT_CHAT").contains("Support"));
    }

    @Test
    public void sendsThePasswordMail() {
        SettingsActivity settings = open(SettingsActivity.class);
        click(settings, SettingsDefault.CHANGE_PASSWORD);
        // The started intent is used to build the real ForgotPasswordActivity, so its submit goes
        // to the backend.
        ForgotPasswordActivity mail = Robolectric.buildActivity(ForgotPasswordActivity.class, awaitStarted(settings, ForgotPasswordActivity.class)).setup().get();
        // The data-binding root is the first child of the content frame.
        ForgotPasswordBinding binding = DataBindingUtil.getBinding(((ViewGroup) mail.findViewById(android.R.id.content)).getChildAt(0));
        binding.inputField.editText.setText("max@test.de");
        binding.submitButton.performClick();
        await(() -> SettingsBackend.passwordMailSent(rule.server, "max@test.de"));
    }

    @Test
    public void logsOut() {
        String device = DialogUtils.getUniqueId(AlmeRioApp.getContext());
        // A new push token makes the app register this device with the backend; the test waits
        // until the device id is known there.
        Robolectric.setupService(FMService.class).onNewToken("token");
        await(() -> SettingsBackend.hasAppInstance(rule.server, rule.me, device));
        SettingsActivity settings = open(SettingsActivity.class);
        click(settings, SettingsDefault.LOGOUT);
        awaitStarted(settings, LoginActivity.class);
        // Logging out must remove this device's registration and clear the session's user.
        assertFalse(SettingsBackend.hasAppInstance(rule.server, rule.me, device));
        assertFalse(AlmeRioApp.getSession().hasUser());
    }

    @Test
    public void deletesTheAccountOnlyWhenConfirmed() {
        SettingsActivity settings = open(SettingsActivity.class);
        click(settings, SettingsDefault.DELETE_ACCOUNT);
        // Cancelling must leave the account in place and start no activity.
        button(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(SettingsBackend.exists(rule.server, rule.me));
        assertEquals(null, shadowOf(settings).peekNextStartedActivity());

        click(settings, SettingsDefault.DELETE_ACCOUNT);
        button(DialogInterface.BUTTON_POSITIVE);
        awaitStarted(settings, LoginActivity.class);
        assertFalse(SettingsBackend.exists(rule.server, rule.me));
        assertFalse(AlmeRioApp.getSession().hasUser());
    }

    /**
     * setup runs the activity to the resumed state; idling the main looper then runs what it
     * posted, such as list updates.
     */
    private static <A extends Activity> A open(Class<A> type) {
        A activity = Robolectric.buildActivity(type).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void click(SettingsActivity settings, SettingsDefault row) {
        RecyclerView list = settings.findViewById(R.id.recyclerView);
        // The adapter's data holds SettingsSection items whose t field names the row, so the row
        // is found by value, not by a fixed position.
        java.util.List<?> rows = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++) {
            if (((SettingsSection) rows.get(i)).t == row) {
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
                // Idling runs the click's posted work, so a started activity or dialog exists
                // before the caller checks it.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // A missing row fails the test instead of clicking nothing.
        fail("no row " + row);
    }

    /** The check box or switch of a list row, once the backend's settings are shown. */
    private static CompoundButton check(Activity screen, int listId, int position, int viewId) {
        RecyclerView list = screen.findViewById(listId);
        // The adapter appears only once the backend's settings have arrived, and the row must also
        // be laid out before its view can be found.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position
                && list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId);
    }

    private static String loadedUrl(Intent page) {
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        return shadowOf(((android.webkit.WebView) web.findViewById(R.id.webView))).getLastLoadedUrl();
    }

    private static void button(int which) {
        // The latest dialog is the one the last click opened; its button is pressed and the looper
        // idled so the choice takes effect.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
