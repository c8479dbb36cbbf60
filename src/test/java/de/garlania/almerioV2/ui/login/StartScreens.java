package de.garlania.almerioV2.ui.login;

import static de.garlania.almerioV2.ui.main.MainScreenRule.await;
import static de.garlania.almerioV2.ui.main.MainScreenRule.awaitStarted;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.io.IOException;

import app.databinding.LoginBinding;
import app.databinding.ViewLoginBinding;
import backend.BackendServer;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.almerioV2.ui.splash.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Test helper of the start screens: the backend stand-in on a free port of this machine, and the
 * waiting and screen handling the screens need under Robolectric.
 */
public final class StartScreens {
    public final BackendServer server;

    public StartScreens() throws IOException {
        server = new BackendServer(0).start();
    }

    public String seedUser(String email, String password) {
        return server.getStore().seedUser(email, password, "Tester", "male", "1990-05-17");
    }

    /** From the launcher with this backend set: the login screen, its privacy policy accepted. */
    public LoginActivity openLogin() {
        AlmeRioApp.getSession().setBaseUrl(server.getBaseUrl());
        LoginActivity login = next(Robolectric.buildActivity(SplashActivity.class).setup().get(), LoginActivity.class);
        loginView(login).includeButtons.btnPrivacyAccept.performClick();
        return login;
    }

    public static ViewLoginBinding loginView(LoginActivity login) {
        return DataBindingUtil.getBinding(StartScreens.<LoginBinding>binding(login).loginView.getChildAt(0));
    }

    /** The message of the dialog on top, once one shows. */
    public static String dialogMessage() {
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
    }

    /** Waits for the activity to start the next screen, then starts that one. */
    public static <A extends Activity> A next(Activity from, Class<A> expected) {
        return Robolectric.buildActivity(expected, awaitStarted(from, expected)).setup().get();
    }

    /** The binding of the screen's layout. */
    public static <B extends ViewDataBinding> B binding(Activity activity) {
        await(() -> true);
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    public void stop() {
        server.stop();
    }
}
