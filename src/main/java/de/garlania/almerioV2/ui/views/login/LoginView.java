package de.garlania.almerioV2.ui.views.login;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import app.databinding.ViewLoginBinding;
import app.databinding.ValueRowBinding;
import de.garlania.almerio.api.model.AppStats;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.almerioV2.ui.login.LoginActivity;
import de.garlania.almerioV2.ui.views.BaseView;
import de.garlania.yocutiegoogle.R;
import network.ApiRequest;
import signin.FacebookSignIn;

/**
 * The content of the login screen (view_login): the login paths, which open once the privacy
 * policy is accepted, and the platform's count of registered users.
 */
public class LoginView extends BaseView<LoginActivity> {

    private ViewLoginBinding binding;

    public LoginView(Context context) {
        super(context);
        init();
    }

    public LoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_login, this, true);
        binding.setLoginView(this);
        setLoginEnabled(false);
        showRegisteredUsers();
    }

    /** The registered users as a row (item_user_registred) of the registered-items container, once the stats arrive. */
    private void showRegisteredUsers() {
        new ApiRequest<AppStats>().executeQuietly(AlmeRioApp.getApi().getAppStats().singleOrError(), new ApiRequest.ApiCallback<AppStats>() {
            @Override
            public void onSuccess(AppStats stats) {
                ValueRowBinding row = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_user_registred,
                        binding.includeRegistered.registeredItemsLayout, true);
                row.firstText.setText(R.string.login_registered_users);
                row.secondText.setText(String.valueOf(stats.getUsers()));
                row.primaryButton.setVisibility(GONE);
            }
        }, getContext());
    }

    private void setLoginEnabled(boolean enabled) {
        binding.btnLogin.setEnabled(enabled);
        binding.btnRegister.setEnabled(enabled);
        binding.includeButtons.btnFacebookLogin.setEnabled(enabled);
        binding.includeButtons.btnPrivacyAccept.setEnabled(!enabled);
    }

    public void onPrivacyAcceptClick() {
        setLoginEnabled(true);
    }

    public void onLoginClick() {
        getNavigator().openEmailLogin();
    }

    public void onRegisterClick() {
        getNavigator().openEmailRegistration();
    }

    /**
     * The sign-in service may end without an account; then the login screen simply stays.
     */
    public void onFacebookLoginClick() {
        FacebookSignIn.signIn(getNavigator(), new FacebookSignIn.Callback() {
            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * This version has no video-code login.
     */
    public void onVideoCodeClick() {
    }
}
