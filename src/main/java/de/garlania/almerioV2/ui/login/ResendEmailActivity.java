/*
 * Asks the server to send the session account's confirmation e-mail again, as soon as the screen
 * is created and without waiting for a tap. A non-successful response goes to ErrorHandler. A
 * successful one shows an alert whose button clears the session and starts login in a fresh task.
 * A thrown error hides the indicator and uses the observer's default handling.
 */
package de.garlania.almerioV2.ui.login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.core.DialogParams;
import app.core.DialogUtils;
import app.core.ErrorHandler;
import app.databinding.ResendEmailBinding;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.almerioV2.ui.base.BaseActivity;
import de.garlania.yocutiegoogle.R;
import io.reactivex.Single;
import network.ApiCallBuilder;
import events.UserObserver;
import retrofit2.Response;

/**
 * Sends the confirmation e-mail of the session's account again, says so, and returns to login.
 */
public class ResendEmailActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ResendEmailActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ResendEmailBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_resend_email);
        binding.setActivity(this);
        // The request starts inside onCreate, so the layout is already set when the indicator
        // appears.
        showLoading();
        final Single<Response<Void>> call = new ApiCallBuilder<>(AlmeRioApp.getApi().requestMailConfirmation()).prepare().toRequest();
        call.subscribe(new UserObserver<Response<Void>>(this, call) {
            @Override
            public void onSuccess(Response<Void> response) {
                hideLoading();
                // A Response answer arrives here whatever its status.
                if (!response.isSuccessful()) {
                    // With the return, a failed response never reaches the alert that clears the
                    // session.
                    new ErrorHandler<>(this, call, ResendEmailActivity.this, null).handleResponse(response);
                    return;
                }
                DialogUtils.showAlertWithPositive(new DialogParams(ResendEmailActivity.this, R.string.email_sent, false),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The session is cleared before login starts, so the login screen
                                // opens with no session. This screen is not finished here; the
                                // fresh task that LoginActivity.start creates replaces it.
                                AlmeRioApp.getSession().clearSession();
                                LoginActivity.start(ResendEmailActivity.this);
                            }
                        });
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                super.onError(e);
            }
        });
    }
}
