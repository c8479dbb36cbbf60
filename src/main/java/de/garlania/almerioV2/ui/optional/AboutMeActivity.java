/*
 * Optional onboarding screen that saves a non-empty about-me text to the profile's info section
 * and moves on. Closing moves on without saving.
 */
package de.garlania.almerioV2.ui.optional;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.core.RegistrationValidator;
import app.databinding.AboutMeBinding;
import de.garlania.almerio.api.request.profile.ProfileUpdateRequest;
import de.garlania.almerioV2.ui.base.BaseActivity;
import de.garlania.yocutiegoogle.R;

/**
 * Optional onboarding step: a few words about the user, saved to the profile's info.
 */
public class AboutMeActivity extends BaseActivity {

    private AboutMeBinding binding;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, AboutMeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about_me);
        binding.setActivity(this);
        prepareInputScreen();
    }

    public void onBackButtonClick() {
        // Passing true skips this step and the optional ones after it.
        OnboardingSteps.next(this, true);
    }

    public void onSubmitButtonClick() {
        // The text is not trimmed here, so whether whitespace passes depends on validateNotEmpty.
        String aboutMe = binding.messageInput.getText().toString();
        RegistrationValidator validator = new RegistrationValidator(this);
        if (!validator.validateNotEmpty(aboutMe)) {
            validator.showErrors();
            return;
        }
        // Stored under the info key about_me. saveProfile shows loading and continues the flow
        // once the server returns the user.
        OnboardingSteps.saveProfile(this, new ProfileUpdateRequest().infoUpdate("about_me", aboutMe));
    }
}
