package de.garlania.almerioV2.ui.registration.email.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.databinding.GenderLookingInputBindingBase;

/**
 * Registration step: the own gender and the gender looked for, as the API's values ("male",
 * "female", "both"); null while nothing is chosen.
 */
public class GenderLookingInputEmailRegistration extends Fragment {

    private GenderLookingInputBindingBase binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = GenderLookingInputBindingBase.inflate(inflater, container, false);
        binding.setFragment(this);
        return binding.getRoot();
    }

    public String getGender() {
        return binding.rbIMale.isChecked() ? "male" : binding.rbIFemale.isChecked() ? "female" : null;
    }

    public String getLookingFor() {
        return binding.rbLMale.isChecked() ? "male" : binding.rbLFemale.isChecked() ? "female"
                : binding.rbLBoth.isChecked() ? "both" : null;
    }
}
