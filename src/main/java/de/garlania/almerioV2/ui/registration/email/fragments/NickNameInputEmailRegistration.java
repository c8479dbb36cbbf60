/*
 * A registration step screen for the nickname. onCreateView inflates the layout and binds this
 * fragment to it, and getNickname later reads the text field.
 */
package de.garlania.almerioV2.ui.registration.email.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.databinding.NickNameInputBinding;

/**
 * Registration step: the nickname.
 */
public class NickNameInputEmailRegistration extends Fragment {

    private NickNameInputBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = NickNameInputBinding.inflate(inflater, container, false);
        // Makes this fragment available to the layout's data binding expressions.
        binding.setFragment(this);
        return binding.getRoot();
    }

    public String getNickname() {
        // Trimmed like the e-mail step, so "  Anna " gives "Anna" and blank input gives "". The
        // call needs binding, which is set in onCreateView.
        return binding.textInput.editText.getText().toString().trim();
    }
}
