/*
 * A registration step screen that holds the birth date picker. onCreateView inflates the layout
 * and hands this fragment to it, and the registration flow then reads the picker through
 * getDatePicker.
 */
package de.garlania.almerioV2.ui.registration.email.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.fragment.app.Fragment;

import app.databinding.BirthdateInputBinding;

/**
 * Registration step: the birth date.
 */
public class BirthdateInputEmailRegistration extends Fragment {

    /**
     * Set only in onCreateView, so it stays null until the view is created.
     */
    private BirthdateInputBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BirthdateInputBinding.inflate(inflater, container, false);
        // Exposes this fragment to the layout's data binding variable.
        binding.setFragment(this);
        return binding.getRoot();
    }

    /**
     * Works only after onCreateView has run, because binding is null before then.
     */
    public DatePicker getDatePicker() {
        return binding.datePicker;
    }
}
