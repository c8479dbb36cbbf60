/*
 * Optional onboarding screen that saves a non-empty job text to the profile's default fields.
 * Closing goes on without saving.
 */
package de.garlania.almerioV2.ui.optional;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.core.RegistrationValidator;
import app.databinding.JobActivityBinding;
import de.garlania.almerio.api.request.profile.ProfileUpdateRequest;
import de.garlania.almerioV2.ui.base.BaseActivity;
import de.garlania.yocutiegoogle.R;

/**
 * Optional onboarding step: the user's job.
 */
public class JobActivity extends BaseActivity {

    private JobActivityBinding binding;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, JobActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_job);
        binding.setActivity(this);
        prepareInputScreen();
    }

    /** The close button. */
    public void onImageButtonClick() {
        // Passing true skips the rest of the optional steps.
        OnboardingSteps.next(this, true);
    }

    /** The save button. */
    public void onButtonClick() {
        String job = binding.messageInput.getText().toString();
        RegistrationValidator validator = new RegistrationValidator(this);
        // The validator shows its own errors, and nothing is sent while the field is empty.
        if (!validator.validateNotEmpty(job)) {
            validator.showErrors();
            return;
        }
        // Saved under job; saveProfile continues the flow once the server returns the user.
        OnboardingSteps.saveProfile(this, new ProfileUpdateRequest().defaultUpdate("job", job));
    }
}
