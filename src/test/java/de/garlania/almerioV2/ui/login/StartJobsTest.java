/*
 * Robolectric tests of the start screens: choosing the backend, the registered-users list, email
 * login, password reset and resending the confirmation mail. Each test runs against a fresh
 * StartScreens, and Firebase Analytics is shadowed so logged events can be read. Each screen's
 * follow-up activity is taken with StartScreens.next and driven through its data binding.
 * openEmailLogin and logIn chain the common steps.
 */
package de.garlania.almerioV2.ui.login;

import static de.garlania.almerioV2.ui.main.MainScreenRule.await;
import static de.garlania.almerioV2.ui.main.MainScreenRule.withText;
import static de.garlania.almerioV2.ui.login.StartScreens.binding;
import static de.garlania.almerioV2.ui.login.StartScreens.dialogMessage;
import static de.garlania.almerioV2.ui.login.StartScreens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.LinearLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.databinding.BaseUrlBinding;
import app.databinding.EmailLoginBinding;
import app.databinding.ForgotPasswordBinding;
import de.garlania.almerio.api.request.EmailLoginRequest;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.almerioV2.ui.main.ShadowFirebaseAnalytics;
import de.garlania.almerioV2.ui.splash.SplashActivity;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFirebaseAnalytics.class, instrumentedPackages = "com.google.firebase.analytics")
public class StartJobsTest {
    private StartScreens screens;

    @Before
    public void setUp() throws Exception {
        screens = new StartScreens();
    }

    @After
    public void tearDown() {
        screens.stop();
    }

    private EmailLoginActivity openEmailLogin() {
        LoginActivity login = screens.openLogin();
        // The login screen's button leads to the email login screen.
        StartScreens.loginView(login).btnLogin.performClick();
        return next(login, EmailLoginActivity.class);
    }

    private void logIn(EmailLoginBinding binding, String password) {
        binding.emailInput.editText.setText("anna@example.com");
        binding.passwordInput.editText.setText(password);
        // firstButton submits the email and password.
        binding.firstButton.performClick();
    }

    @Test
    public void setsTheBackendAndOpensLogin() {
        // With no backend chosen, the splash screen is expected to lead to BaseUrlActivity.
        BaseUrlActivity screen = next(Robolectric.buildActivity(SplashActivity.class).setup().get(), BaseUrlActivity.class);
        String url = screens.server.getBaseUrl();
        BaseUrlBinding binding = binding(screen);
        binding.includedText.editText.setText(url);
        binding.button.performClick();
        next(screen, LoginActivity.class);
        // The stored base URL drops the last character of getBaseUrl, its trailing slash.
        assertEquals(url.substring(0, url.length() - 1), AlmeRioApp.getSession().getBaseUrl());
        // Choosing the backend also fetches and saves the API index.
        assertNotNull(AlmeRioApp.getSession().getApiIndex());
    }

    @Test
    public void showsTheRegisteredUsers() {
        screens.seedUser("anna@example.com", "secret1");
        screens.seedUser("ben@example.com", "secret1");
        LinearLayout rows = StartScreens.loginView(screens.openLogin()).includeRegistered.registeredItemsLayout;
        // Two registered users show up as a single row carrying the count "2".
        await(() -> rows.getChildCount() == 1 && withText(rows, "2") != null);
    }

    @Test
    public void logsInByEmailAfterAWrongPasswordIsRefused() {
        screens.seedUser("anna@example.com", "secret1");
        EmailLoginBinding binding = binding(openEmailLogin());
        logIn(binding, "wrong");
        // A refused password shows the server's message in a dialog and leaves no user in the
        // session.
        assertEquals("Wrong email or password.", dialogMessage());
        assertFalse(AlmeRioApp.getSession().hasUser());

        logIn(binding, "secret1");
        await(() -> AlmeRioApp.getSession().hasUser());
        assertNotNull(AlmeRioApp.getSession().getToken());
        // A successful login stores a token and logs the "login:email" event.
        assertTrue(ShadowFirebaseAnalytics.events.contains("login:email"));
        // After login the filter settings are fetched and carry an age.
        await(() -> AlmeRioApp.getSession().isFilterFetched() && AlmeRioApp.getSession().getFilterSetting().getAge() != null);
    }

    @Test
    public void asksForAPasswordReset() {
        screens.seedUser("ben@example.com", "secret1");
        EmailLoginActivity login = openEmailLogin();
        StartScreens.<EmailLoginBinding>binding(login).secondButton.performClick();
        ForgotPasswordActivity screen = next(login, ForgotPasswordActivity.class);
        ForgotPasswordBinding binding = binding(screen);
        binding.inputField.editText.setText("nobody@example.com");
        binding.submitButton.performClick();
        // An unknown address shows the code USER_NOT_FOUND as the message. The dialog is dismissed
        // so dialogMessage then reads the next one.
        assertEquals("USER_NOT_FOUND", dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();

        binding.inputField.editText.setText("ben@example.com");
        binding.submitButton.performClick();
        // A known address shows the localized confirmation.
        assertEquals(screen.getString(de.garlania.yocutiegoogle.R.string.password_reset_sent), dialogMessage());
    }

    @Test
    public void resendsTheConfirmationMail() {
        screens.seedUser("anna@example.com", "secret1");
        // Logs Anna in through the API rather than the screens, so ResendEmailActivity starts with
        // a signed-in user.
        AlmeRioApp.getSession().setBaseUrl(screens.server.getBaseUrl());
        AlmeRioApp.getSession().saveUser(AlmeRioApp.getApi().loginWithEmail(
                new EmailLoginRequest("anna@example.com", "secret1", "u1", "u2", LoginActivity.CLIENT_VERSION)).blockingGet());

        ResendEmailActivity screen = Robolectric.buildActivity(ResendEmailActivity.class).setup().get();
        // Opening the screen already sends the mail and shows this dialog.
        assertEquals(screen.getString(de.garlania.yocutiegoogle.R.string.email_sent), dialogMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming leads back to login and signs the user out of the session.
        next(screen, LoginActivity.class);
        assertFalse(AlmeRioApp.getSession().hasUser());
    }
}
