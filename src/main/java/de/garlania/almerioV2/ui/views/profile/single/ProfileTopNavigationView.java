/*
 * Binds the own profile's toolbar layout and forwards its three icon taps to the
 * ProfileStatusCallback navigator: close, open own profile and open settings. Callers set the
 * background with setTransparentView or setRedView, and setUser changes nothing.
 */
package de.garlania.almerioV2.ui.views.profile.single;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import de.garlania.almerio.api.model.User;
import de.garlania.almerioV2.ui.views.BaseView;
import de.garlania.yocutiegoogle.R;

import app.databinding.ViewSingleProfileToolbarBinding;
import navigation.ProfileStatusCallback;

/**
 * The own profile's toolbar: close (first icon), own profile preview (second), settings (third).
 * It is transparent over the header pictures and red otherwise.
 */
public class ProfileTopNavigationView extends BaseView<ProfileStatusCallback> {

    private ViewSingleProfileToolbarBinding binding;

    public ProfileTopNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_single_profile_toolbar, this, true);
        binding.setNavigationView(this);
    }

    public void setUser(User user) {
        // The toolbar shows no user data.
    }

    public void setTransparentView() {
        // ARGB 0 is fully transparent, so whatever lies behind the toolbar shows through.
        binding.container.setBackgroundColor(0);
    }

    public void setRedView() {
        // ContextCompat reads the color resource in a way that works on every API level.
        binding.container.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorYcRed));
    }

    public void onCloseClick() {
        // Like the other two click methods, this calls getNavigator without a null check, so the
        // navigator must be set before the toolbar is tapped.
        getNavigator().onCloseRequested();
    }

    public void onMyProfileClick() {
        getNavigator().openMyProfile();
    }

    public void onSettingsClick() {
        getNavigator().openSettings();
    }
}
