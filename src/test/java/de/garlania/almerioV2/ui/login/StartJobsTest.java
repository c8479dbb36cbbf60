package de.garlania.almerioV2.ui.login;

import static backend.TestBackend.await;
import static backend.TestBackend.binding;
import static backend.TestBackend.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import androidx.databinding.DataBindingUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.databinding.BaseUrlBinding;
import app.databinding.EmailLoginBinding;
import app.databinding.ForgotPasswordBinding;
import app.databinding.LoginBinding;
import app.databinding.LoginBinding2;
import backend.TestBackend;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.almerioV2.ui.splash.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Splash with a backend set: the login screen, privacy accepted, then e-mail login. */
    static EmailLoginActivity openEmailLogin(TestBackend backend) {
        AlmeRioApp.getSession().setBaseUrl(backend.server.getBaseUrl());
        LoginActivity login = next(Robolectric.buildActivity(SplashActivity.class).setup().get(), LoginActivity.class);
        LoginBinding2 view = DataBindingUtil.getBinding(TestBackend.<LoginBinding>binding(login).loginView.getChildAt(0));
        view.includeButtons.btnPrivacyAccept.performClick();
        view.btnLogin.performClick();
        return next(login, EmailLoginActivity.class);
    }

    @Test
    public void setsTheBackendAndOpensLogin() {
        BaseUrlActivity screen = next(Robolectric.buildActivity(SplashActivity.class).setup().get(), BaseUrlActivity.class);
        String url = backend.server.getBaseUrl();
        BaseUrlBinding binding = binding(screen);
        binding.includedText.editText.setText(url.substring(0, url.length() - 1));
        binding.button.performClick();
        next(screen, LoginActivity.class);
        assertEquals(url, AlmeRioApp.getSession().getBaseUrl());
        assertNotNull(AlmeRioApp.getSession().getApiIndex());
    }

    @Test
    public void logsInByEmailAfterAWrongPasswordIsRefused() {
        backend.seedUser("anna@example.com", "secret1");
        EmailLoginActivity screen = openEmailLogin(backend);
        EmailLoginBinding binding = binding(screen);
        binding.emailInput.editText.setText("anna@example.com");
        binding.passwordInput.editText.setText("wrong");
        binding.firstButton.performClick();
        await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Wrong email or password.", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        assertFalse(AlmeRioApp.getSession().hasUser());

        binding.passwordInput.editText.setText("secret1");
        binding.firstButton.performClick();
        await(() -> AlmeRioApp.getSession().hasUser());
        assertNotNull(AlmeRioApp.getSession().getToken());
    }

    @Test
    public void asksForAPasswordReset() {
        backend.seedUser("ben@example.com", "secret1");
        EmailLoginActivity login = openEmailLogin(backend);
        TestBackend.<EmailLoginBinding>binding(login).secondButton.performClick();
        ForgotPasswordActivity screen = next(login, ForgotPasswordActivity.class);
        ForgotPasswordBinding binding = binding(screen);
        binding.inputField.editText.setText("ben@example.com");
        binding.submitButton.performClick();
        await(() -> backend.passwordResetAskedFor("ben@example.com"));
    }

    @Test
    public void resendsTheConfirmationMail() {
        backend.seedUser("cleo@example.com", "secret1");
        EmailLoginBinding login = binding(openEmailLogin(backend));
        login.emailInput.editText.setText("cleo@example.com");
        login.passwordInput.editText.setText("secret1");
        login.firstButton.performClick();
        await(() -> AlmeRioApp.getSession().hasUser());

        ResendEmailActivity screen = Robolectric.buildActivity(ResendEmailActivity.class).setup().get();
        await(() -> backend.confirmationMails("cleo@example.com") == 1 && ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        next(screen, LoginActivity.class);
    }
}
