/*
 * Builds the settings menu list and routes each tapped row to its screen or action. onRowClick
 * opens other activities or web pages, or starts the support chat fetch, the logout call or the
 * confirmed account deletion. Logout and deletion both end in endSession, which clears the session
 * and moves to login. showLoading is paired with hideLoading on the paths that return a response.
 */
package de.garlania.almerioV2.ui.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import de.garlania.almerio.api.model.Chat;
import de.garlania.almerio.api.model.UserLinks;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.almerioV2.ui.adapters.settings.SettingsAdapter;
import de.garlania.almerioV2.ui.adapters.settings.SettingsDefault;
import de.garlania.almerioV2.ui.adapters.settings.SettingsSection;
import de.garlania.almerioV2.ui.base.BaseActivity;
import de.garlania.almerioV2.ui.chat.ChatActivity;
import de.garlania.almerioV2.ui.login.ForgotPasswordActivity;
import de.garlania.almerioV2.ui.login.LoginActivity;
import de.garlania.yocutiegoogle.R;

import java.util.Arrays;

import app.core.DialogUtils;
import app.databinding.SettingsBinding;
import network.ApiCallBuilder;
import network.ApiRequest;
import retrofit2.Response;

/**
 * The settings menu: notification and privacy settings, help and about pages, the support chat,
 * the password mail, log out and deleting the account.
 */
public class SettingsActivity extends BaseActivity {

    private SettingsBinding binding;

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, SettingsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        binding.setSettingsActivity(this);
        // The header text shows the client version constant from LoginActivity.
        binding.titleText.setText(LoginActivity.CLIENT_VERSION);
        setupInfoList(binding.settingsList);
        // The list order is the display order. The two sections built with true are the header
        // entries, SETTINGS_HEADER and GENERAL_HEADER.
        binding.settingsList.setAdapter(new SettingsAdapter(this, Arrays.asList(
                new SettingsSection(true, SettingsDefault.SETTINGS_HEADER),
                new SettingsSection(SettingsDefault.NOTIFICATION),
                new SettingsSection(SettingsDefault.PRIVACY),
                new SettingsSection(true, SettingsDefault.GENERAL_HEADER),
                new SettingsSection(SettingsDefault.HELP),
                new SettingsSection(SettingsDefault.ABOUT),
                new SettingsSection(SettingsDefault.SUPPORT),
                new SettingsSection(SettingsDefault.CHANGE_PASSWORD),
                new SettingsSection(SettingsDefault.LOGOUT),
                new SettingsSection(SettingsDefault.DELETE_ACCOUNT))));
    }

    /**
     * Only the listed rows act. Header rows and any other value fall to default and do nothing.
     */
    public void onRowClick(SettingsDefault row) {
        switch (row) {
            case NOTIFICATION:
                NotificationSettingsActivity.launch(this);
                break;
            case PRIVACY:
                SettingsPrivacy.launch(this);
                break;
            case HELP:
                // The help and about URLs come from string resources, and the row's title becomes
                // the toolbar title of the web page.
                WebViewActivity.launch(this, getString(R.string.settings_help_url), row.getTitle());
                break;
            case ABOUT:
                WebViewActivity.launch(this, getString(R.string.settings_about_url), row.getTitle());
                break;
            case SUPPORT:
                openSupportChat();
                break;
            case CHANGE_PASSWORD:
                ForgotPasswordActivity.start(this);
                break;
            case LOGOUT:
                logout();
                break;
            case DELETE_ACCOUNT:
                // deleteAccount runs only from the listener passed to the yes/no dialog, so no
                // request goes out without that dialog.
                DialogUtils.showYesNoDialog(this, R.string.settings_delete_account_confirm, (dialog, which) -> deleteAccount());
                break;
            default:
                break;
        }
    }

    private void openSupportChat() {
        // The support chat link is read from the user stored in the session.
        UserLinks links = AlmeRioApp.getSession().getUser().getLinks();
        // When the user has no links, or no support chat link, a toast appears and no request is
        // made.
        if (links == null || links.getSupportChat() == null) {
            DialogUtils.showToast(this, R.string.support_chat_error, false);
            return;
        }
        // The chat is fetched from the link's href, and ChatActivity opens only when the request
        // succeeds.
        new ApiRequest<Chat>().execute(AlmeRioApp.getApi().getChat(links.getSupportChat().getHref()),
                chat -> ChatActivity.start(this, chat), this);
    }

    /** The backend forgets this device's app instance first; the session ends whatever it answers. */
    private void logout() {
        // Hidden again in endSession, which both the success and the error callback call, so the
        // spinner does not stay up on a network failure.
        showLoading();
        // The request is built from this device's unique id. Its answer is ignored, and either
        // outcome ends the session.
        new ApiCallBuilder<>(AlmeRioApp.getApi().getResource(DialogUtils.getUniqueId(this))).prepare().toRequest()
                .subscribe(response -> endSession(), error -> endSession());
    }

    private void deleteAccount() {
        showLoading();
        // The request targets the current session user's id, so a user must be stored in the
        // session.
        new ApiRequest<Response<Void>>().execute(AlmeRioApp.getApi().deleteUser(AlmeRioApp.getSession().getUser().getId()),
                response -> {
                    // Loading is hidden as soon as any response arrives, successful or not.
                    hideLoading();
                    // The session ends only on a successful HTTP response. Otherwise the user
                    // stays logged in on this screen.
                    if (response.isSuccessful()) {
                        endSession();
                    }
                }, this);
    }

    /** Realtime is unsubscribed while the user is still known, then the session is cleared. */
    private void endSession() {
        hideLoading();
        // Must come before clearSession, because clearing removes the current user that
        // unsubscribing refers to.
        AlmeRioApp.getPusher().unsubscribeCurrentUser();
        AlmeRioApp.getSession().clearSession();
        // finish after starting login removes this screen, so the back button does not return to
        // settings after logout.
        LoginActivity.start(this);
        finish();
    }
}
