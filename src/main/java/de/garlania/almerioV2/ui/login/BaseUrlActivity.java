/*
 * Lets the user set the backend address, with the field prefilled from the session. Submitting an
 * empty entry shows the validation errors and stops. Otherwise the trimmed address is stored
 * without trailing slashes and the API index is requested. On success the index is set on the API
 * client and saved in the session, then login opens and this screen closes. On failure the loading
 * indicator is hidden and the observer's default error handling runs.
 */
package de.garlania.almerioV2.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.core.RegistrationValidator;
import app.databinding.BaseUrlBinding;
import de.garlania.almerio.api.model.ApiIndex;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.almerioV2.ui.base.BaseActivity;
import de.garlania.yocutiegoogle.R;
import io.reactivex.Single;
import network.ApiCallBuilder;
import events.UserObserver;

/**
 * Chooses the backend: the entered address is stored and its API index fetched, then login opens.
 */
public class BaseUrlActivity extends BaseActivity {

    private BaseUrlBinding binding;

    public static void start(Context context) {
        context.startActivity(new Intent(context, BaseUrlActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_base_url);
        binding.setActivity(this);
        binding.includedText.editText.setText(AlmeRioApp.getSession().getBaseUrl());
    }

    public void onButtonClick() {
        String url = binding.includedText.editText.getText().toString().trim();
        RegistrationValidator validator = new RegistrationValidator(this);
        // Only presence is checked; the address format is not validated here.
        if (!validator.validateRequired(url)) {
            validator.showErrors();
            return;
        }
        // Stored without a trailing slash: the app appends paths such as "/chat/<id>/message/" to it.
        AlmeRioApp.getSession().setBaseUrl(url.replaceAll("/+$", ""));
        showLoading();
        final Single<ApiIndex> request = new ApiCallBuilder<>(AlmeRioApp.getApi().fetchApiIndex()).prepare().toRequest();
        request.subscribe(new UserObserver<ApiIndex>(this, request) {
            @Override
            public void onSuccess(ApiIndex index) {
                hideLoading();
                // The index goes both to the live API client and to the session's saved copy.
                AlmeRioApp.getApi().setApiIndex(index);
                AlmeRioApp.getSession().saveApiIndex(index);
                LoginActivity.start(BaseUrlActivity.this);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                // The indicator is hidden before the inherited handling, so it does not stay over
                // any error that handling shows.
                hideLoading();
                super.onError(e);
            }
        });
    }
}
