/*
 * A registration step screen for the e-mail address. The inflated layout gets this fragment as its
 * binding variable, and getEmail reads the text field after the view exists.
 */
package de.garlania.almerioV2.ui.registration.email.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.databinding.EmailInputBinding;

/**
 * Registration step: the e-mail address.
 */
public class EmailInputEmailRegistration extends Fragment {

    private EmailInputBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached here, and the container only supplies layout parameters.
        binding = EmailInputBinding.inflate(inflater, container, false);
        binding.setRegistration(this);
        return binding.getRoot();
    }

    public String getEmail() {
        // Surrounding whitespace is trimmed, so an empty or blank field gives "" rather than null.
        // The call needs onCreateView to have run first.
        return binding.emailInput.editText.getText().toString().trim();
    }
}
