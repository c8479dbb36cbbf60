/*
 * A registration step screen for the password. onCreateView inflates the layout, binds this
 * fragment and switches the field to masked password input, and getPassword later returns the text
 * as typed.
 */
package de.garlania.almerioV2.ui.registration.email.fragments;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.databinding.PasswordInputEmailBinding;

/**
 * Registration step: the password.
 */
public class PasswordInputEmailRegistration extends Fragment {

    private PasswordInputEmailBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PasswordInputEmailBinding.inflate(inflater, container, false);
        binding.setRegistration(this);
        // The input type is set in code, so the characters are masked whatever the layout
        // declares. The flags combine the text class with the password variation.
        binding.inputLayout.editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        return binding.getRoot();
    }

    public String getPassword() {
        // The text is not trimmed, unlike the e-mail and nickname steps, so leading or trailing
        // spaces become part of the password.
        return binding.inputLayout.editText.getText().toString();
    }
}
