/*
 * Shows the premium header layout and opens PremiumPayActivity when its button is tapped. The
 * layout calls onButtonClicked through the premiumView variable set in the constructor.
 */
package de.garlania.almerioV2.ui.views.profile.single;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import de.garlania.almerioV2.ui.profile.PremiumPayActivity;
import de.garlania.yocutiegoogle.R;

import app.databinding.PremiumBinding;

/**
 * Header of the own profile for a user without premium; its button opens the premium screen.
 */
public class ProfilePremiumView extends FrameLayout {

    public ProfilePremiumView(Context context) {
        super(context);
        PremiumBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_single_profile_premium, this, true);
        binding.setPremiumView(this);
    }

    public void onButtonClicked() {
        // The intent carries no extras and no flags, and it is started from this view's own
        // context.
        getContext().startActivity(new Intent(getContext(), PremiumPayActivity.class));
    }
}
