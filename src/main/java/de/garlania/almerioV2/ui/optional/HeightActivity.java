/*
 * Optional onboarding screen: HeightOption.createOptions supplies labelled height choices for a
 * NumberPicker, and the chosen one is saved as height in centimetres.
 */
package de.garlania.almerioV2.ui.optional;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import java.util.List;

import app.core.UnitUtils;
import app.databinding.HeightActivityBinding;
import de.garlania.almerio.api.request.profile.ProfileUpdateRequest;
import de.garlania.almerioV2.ui.base.BaseActivity;
import de.garlania.yocutiegoogle.R;
import profile.info.HeightOption;

/**
 * Optional onboarding step: the height, picked in the unit of the user's locale and saved in
 * centimetres.
 */
public class HeightActivity extends BaseActivity {

    private HeightActivityBinding binding;
    /**
     * Elements are cast to HeightOption wherever they are used; index i holds the option shown as
     * labels[i].
     */
    private List<Object> options;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, HeightActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_height);
        binding.setActivity(this);
        // Only the subtitle switches on UnitUtils.isMetric here; the labels themselves come from
        // HeightOption.
        binding.subtitle.setText(UnitUtils.isMetric() ? R.string.activity_height_description_cm : R.string.activity_height_description_feets);
        options = HeightOption.createOptions();
        String[] labels = new String[options.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = ((HeightOption) options.get(i)).getLabel();
        }
        binding.picker.setMinValue(0);
        // The range 0 to size-1 lets the picker value double as the index into options.
        binding.picker.setMaxValue(labels.length - 1);
        binding.picker.setDisplayedValues(labels);
    }

    public void onCloseClick() {
        // Closing skips the remaining optional steps.
        OnboardingSteps.next(this, true);
    }

    public void onConfirmClick() {
        // Sent as the centimetre Integer, whatever unit the label showed.
        Integer centimeters = ((HeightOption) options.get(binding.picker.getValue())).getCentimeters();
        OnboardingSteps.saveProfile(this, new ProfileUpdateRequest().defaultUpdate("height", centimeters));
    }
}
