/*
 * Shows three tabs for the own profile (info, pictures and videos) and keeps exactly one marked
 * active. Each tab click first updates the highlight through select, then asks the
 * ProfileInfoCallback navigator to show the matching content. The constructor selects INFO without
 * calling the navigator.
 */
package de.garlania.almerioV2.ui.views.profile.single;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import de.garlania.almerioV2.ui.views.BaseView;
import de.garlania.yocutiegoogle.R;

import app.databinding.ProfileTabBindingBase;
import navigation.ProfileInfoCallback;

/**
 * The own profile's info / pictures / videos tabs; the chosen one shows active.
 */
public class ProfileTabView extends BaseView<ProfileInfoCallback> {

    private ProfileTabBindingBase binding;

    public ProfileTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_single_profile_tab, this, true);
        binding.setTabView(this);
        select(ProfileTabItems.INFO);
    }

    private void select(ProfileTabItems tab) {
        // Visiting every ProfileTabItems value switches off the previous tab, so only the given
        // one stays active.
        for (ProfileTabItems item : ProfileTabItems.values()) {
            if (item == tab) {
                item.setActive(binding);
            } else {
                item.setInactive(binding);
            }
        }
    }

    public void onFirstTabClicked() {
        select(ProfileTabItems.INFO);
        // getNavigator is used without a null check, so each tab click needs the navigator to be
        // set.
        getNavigator().showInfo();
    }

    public void onSecondTabClicked() {
        select(ProfileTabItems.PICTURES);
        getNavigator().showImages();
    }

    public void onThirdTabClicked() {
        select(ProfileTabItems.VIDEOS);
        getNavigator().showVideos();
    }
}
