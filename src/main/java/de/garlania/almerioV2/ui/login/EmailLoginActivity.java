/*
 * Logs in with e-mail and password. Both fields are validated together, and the request also sends
 * device identifiers and the client version. On success the user is saved, the first login is
 * logged for analytics with the e-mail origin, the onboarding flow starts with a permission check,
 * and this screen closes. A 401 shows the server's error text in an alert; every other error goes
 * to the observer's default handling. The remaining buttons open forgot-password or registration,
 * or close the screen.
 */
package de.garlania.almerioV2.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;

import androidx.databinding.DataBindingUtil;

import java.io.IOException;

import app.core.Analytics;
import app.core.DialogParams;
import app.core.DialogUtils;
import app.core.ErrorHandler;
import app.core.OnboardingFlow;
import app.core.RegistrationValidator;
import app.databinding.EmailLoginBinding;
import de.garlania.almerio.api.model.User;
import de.garlania.almerio.api.request.EmailLoginRequest;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.almerioV2.ui.base.BaseActivity;
import de.garlania.almerioV2.ui.registration.email.EmailRegistrationActivity;
import de.garlania.yocutiegoogle.R;
import io.reactivex.Single;
import network.ApiCallBuilder;
import events.UserObserver;
import retrofit2.HttpException;

/**
 * Login with e-mail and password. A refused login shows the server's reason in a dialog; a
 * successful one stores the user and starts the onboarding flow.
 */
public class EmailLoginActivity extends BaseActivity {

    private EmailLoginBinding binding;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, EmailLoginActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prepareInputScreen();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_email_login);
        binding.setActivity(this);
        // Masks the password field's input.
        binding.passwordInput.editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    /** Log in. */
    public void onFirstButtonClicked() {
        // The e-mail is trimmed but the password is not, so spaces at either end of a password are
        // sent as typed.
        String email = binding.emailInput.editText.getText().toString().trim();
        String password = binding.passwordInput.editText.getText().toString();
        RegistrationValidator validator = new RegistrationValidator(this);
        // Both checks run, so the dialog names every wrong entry.
        if (!(validator.validateEmail(email) & validator.validateRequired(password))) {
            validator.showErrors();
            return;
        }
        // The unique id comes from the activity's context, while the device id needs none.
        EmailLoginRequest request = new EmailLoginRequest(email, password, DialogUtils.getUniqueId(this),
                DialogUtils.getDeviceId(), LoginActivity.CLIENT_VERSION);
        showLoading();
        final Single<User> call = new ApiCallBuilder<>(AlmeRioApp.getApi().loginWithEmail(request)).prepare().toRequest();
        call.subscribe(new UserObserver<User>(this, call) {
            @Override
            public void onSuccess(User user) {
                hideLoading();
                // The user is saved before onboarding starts, and the screen finishes only after
                // the flow has been started.
                AlmeRioApp.getSession().saveUser(user);
                Analytics.getInstance().logFirstLogin(user, R.string.event_origin_email);
                new OnboardingFlow(EmailLoginActivity.this).startFlowWithPermissionCheck();
                finish();
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                // Wrong credentials answer 401, which elsewhere means a lost session.
                if (e instanceof HttpException && ((HttpException) e).code() == 401) {
                    showLoginRefused((HttpException) e);
                } else {
                    super.onError(e);
                }
            }
        });
    }

    private void showLoginRefused(HttpException e) {
        // If reading the error body throws, the initial value is passed to ErrorHandler instead,
        // so the alert still opens.
        String body = "";
        try {
            body = e.response().errorBody().string();
        } catch (IOException ignored) {
        }
        DialogUtils.showAlert(new DialogParams(this, ErrorHandler.getErrorMessage(body, this)));
    }

    /** Forgot password. */
    public void onSecondButtonClicked() {
        ForgotPasswordActivity.start(this);
    }

    /** Register instead. */
    public void onThirdButtonClicked() {
        EmailRegistrationActivity.start(this);
    }

    /**
     * Closes this screen without logging in.
     */
    public void onImageButtonClicked() {
        finish();
    }
}
