package de.garlania.almerioV2.ui.views.profile.single;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import de.garlania.yocutiegoogle.R;

import app.databinding.VerificationBinding;

/**
 * Header of the own profile while the verification picture is being checked; its button closes
 * the notice.
 */
public class ProfileVerificationInProcessView extends FrameLayout {

    public ProfileVerificationInProcessView(Context context) {
        super(context);
        VerificationBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_single_profile_in_process_verification, this, true);
        binding.setVerificationView(this);
    }

    public void onActionClick() {
        setVisibility(View.GONE);
    }
}
