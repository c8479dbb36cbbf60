/*
 * Optional onboarding screen: a NumberPicker shows every BodyTypeEnum value, labelled from string
 * resources, and the selection is saved as the profile's body_type.
 */
package de.garlania.almerioV2.ui.optional;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.databinding.BodyTypeBinding;
import de.garlania.almerio.api.model.UserType.BodyTypeEnum;
import de.garlania.almerio.api.request.profile.ProfileUpdateRequest;
import de.garlania.almerioV2.ui.base.BaseActivity;
import de.garlania.yocutiegoogle.R;

/**
 * Optional onboarding step: the body type, picked from the list that the profile offers.
 */
public class BodyTypeActivity extends BaseActivity {

    private BodyTypeBinding binding;
    /**
     * One fixed order of values. Picker index i maps to bodyTypes[i] both when labelling and when
     * saving.
     */
    private final BodyTypeEnum[] bodyTypes = BodyTypeEnum.values();

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, BodyTypeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bodytype);
        binding.setBodyTypeActivity(this);
        // Each value has a string of the same name, as the profile shows it (BodyTypeField).
        String[] labels = new String[bodyTypes.length];
        for (int i = 0; i < bodyTypes.length; i++) {
            // getIdentifier returns 0 for a missing name, and getString then throws. So each enum
            // value needs a string resource with the same name.
            labels[i] = getString(getResources().getIdentifier(bodyTypes[i].getValue(), "string", getPackageName()));
        }
        binding.bodyTypePicker.setMinValue(0);
        // The range 0 to n-1 matches the labels' indices; for example, 4 types give 0 to 3.
        binding.bodyTypePicker.setMaxValue(labels.length - 1);
        binding.bodyTypePicker.setDisplayedValues(labels);
    }

    public void onCloseClick() {
        OnboardingSteps.next(this, true);
    }

    public void onSaveClick() {
        // The picker value is an index, mapped back to the enum's API value.
        String bodyType = bodyTypes[binding.bodyTypePicker.getValue()].getValue();
        OnboardingSteps.saveProfile(this, new ProfileUpdateRequest().defaultUpdate("body_type", bodyType));
    }
}
