/*
 * Requests a password-reset mail for the entered address. Only the e-mail format is validated
 * before the call. A non-successful response is passed to ErrorHandler with this observer and
 * call, and no confirmation appears. A successful one shows a confirmation alert whose button
 * closes the screen. A thrown error hides the indicator and falls back to the observer's default
 * handling.
 */
package de.garlania.almerioV2.ui.login;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.core.DialogParams;
import app.core.DialogUtils;
import app.core.ErrorHandler;
import app.core.RegistrationValidator;
import app.databinding.ForgotPasswordBinding;
import de.garlania.almerio.api.request.ResetPasswordRequest;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.almerioV2.ui.base.BaseActivity;
import de.garlania.yocutiegoogle.R;
import io.reactivex.Single;
import network.ApiCallBuilder;
import events.UserObserver;
import retrofit2.Response;

/**
 * Asks the server to mail a password reset to the entered address.
 */
public class ForgotPasswordActivity extends BaseActivity {

    private ForgotPasswordBinding binding;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ForgotPasswordActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prepareInputScreen();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password);
        binding.setActivity(this);
    }

    public void onBackClick() {
        finish();
    }

    public void onSubmitClick() {
        // Trimmed, so surrounding spaces do not fail the e-mail check.
        String email = binding.inputField.editText.getText().toString().trim();
        RegistrationValidator validator = new RegistrationValidator(this);
        if (!validator.validateEmail(email)) {
            validator.showErrors();
            return;
        }
        showLoading();
        final Single<Response<Void>> call = new ApiCallBuilder<>(
                AlmeRioApp.getApi().resetPassword(new ResetPasswordRequest(email))).prepare().toRequest();
        call.subscribe(new UserObserver<Response<Void>>(this, call) {
            @Override
            public void onSuccess(Response<Void> response) {
                hideLoading();
                // A Response answer arrives here whatever its status.
                if (!response.isSuccessful()) {
                    // ErrorHandler receives both the observer and the call. The return keeps the
                    // success alert from also appearing.
                    new ErrorHandler<>(this, call, ForgotPasswordActivity.this, null).handleResponse(response);
                    return;
                }
                DialogUtils.showAlertWithPositive(new DialogParams(ForgotPasswordActivity.this, R.string.password_reset_sent, false),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The screen closes only from the alert's button, so the user sees
                                // the confirmation first.
                                finish();
                            }
                        });
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                // Hiding first means the indicator does not outlive a failed request.
                super.onError(e);
            }
        });
    }
}
