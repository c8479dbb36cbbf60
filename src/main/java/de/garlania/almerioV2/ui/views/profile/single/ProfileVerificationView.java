/*
 * Shows a prompt in the own profile header for an unverified user and sends a tap on its button to
 * the verification picture screen. The layout's button calls onButtonClick through the binding.
 */
package de.garlania.almerioV2.ui.views.profile.single;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import de.garlania.almerioV2.ui.profile.VerificationPictureActivity;
import de.garlania.yocutiegoogle.R;

import app.databinding.ProfileVerificationBinding;

/**
 * Header of the own profile for an unverified user; its button opens the verification picture
 * screen.
 */
public class ProfileVerificationView extends FrameLayout {

    public ProfileVerificationView(Context context) {
        super(context);
        // The layout is inflated straight into this frame, and the view is handed to the binding
        // so the button's click reaches onButtonClick.
        ProfileVerificationBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_single_profile_verification, this, true);
        binding.setVerificationView(this);
    }

    public void onButtonClick() {
        // The cast only works when the view was built with an Activity as its context; any other
        // context throws ClassCastException here.
        VerificationPictureActivity.launch((Activity) getContext());
    }
}
