package de.garlania.almerioV2.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.databinding.LoginBinding;
import de.garlania.almerioV2.ui.base.BaseActivity;
import de.garlania.almerioV2.ui.registration.email.EmailRegistrationActivity;
import de.garlania.yocutiegoogle.R;

/**
 * The login entry: the LoginView offers e-mail login, e-mail registration and Facebook login.
 * It is also where a lost session ends up.
 */
public class LoginActivity extends BaseActivity {

    /** The client version that login and sign-up report. */
    public static final String CLIENT_VERSION = "2.1.86";

    /**
     * Starts the login screen in a fresh task, so back does not return to the screen that lost
     * the session.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void open(Context context) {
        start(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        binding.loginView.setNavigator(this);
    }

    public void openEmailLogin() {
        EmailLoginActivity.start(this);
    }

    public void openEmailRegistration() {
        EmailRegistrationActivity.start(this);
    }
}
