/*
 * Records the user's answer about personalised ads in their server settings. Both buttons go
 * through answer, which sends a SettingsUpdateRequest. It stores the returned Settings in the
 * session and only then moves on in onboarding.
 */
package de.garlania.almerioV2.ui.optional;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.databinding.AbstractPersonalizedAdsQuestionBinding;
import de.garlania.almerio.api.model.Settings;
import de.garlania.almerio.api.request.settings.SettingsUpdateRequest;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.almerioV2.ui.base.BaseActivity;
import de.garlania.yocutiegoogle.R;
import network.ApiRequest;

/**
 * Asks a user in a GDPR country whether the ads may be personalised; the answer is saved to the
 * user's settings, which the ad requests read.
 */
public class PersonalizedAdsQuestionActivity extends BaseActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, PersonalizedAdsQuestionActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AbstractPersonalizedAdsQuestionBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_personalized_ads_question);
        binding.setAdsActivity(this);
    }

    /** Yes: personalised ads. */
    public void onFirstButtonClick() {
        answer(true);
    }

    /** No: non-personalised ads. */
    public void onSecondButtonClick() {
        answer(false);
    }

    private void answer(boolean personalizedAds) {
        // Nothing moves on until the server returns settings; the success callback is the only
        // place the flow continues.
        new ApiRequest<Settings>().execute(AlmeRioApp.getApi().updateSettings(new SettingsUpdateRequest().setAdsPrivacy(personalizedAds)),
                new ApiRequest.ApiCallback<Settings>() {
                    @Override
                    public void onSuccess(Settings settings) {
                        // The server's copy of the settings is saved, not the local answer, so the
                        // session matches what was stored.
                        AlmeRioApp.getSession().saveSettings(settings);
                        // false keeps the optional profile steps in the flow.
                        OnboardingSteps.next(PersonalizedAdsQuestionActivity.this, false);
                    }
                }, this);
    }
}
