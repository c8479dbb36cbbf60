package de.garlania.almerioV2.ui.views.profile.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import app.databinding.ProfileTopNavigationBinding;
import de.garlania.almerio.api.model.User;
import de.garlania.almerioV2.ui.views.BaseView;
import de.garlania.yocutiegoogle.R;

/**
 * Toolbar of the profile screen: back, the screen's title, share, and edit on the own profile.
 */
public class IsolatedProfileTopNavigationView extends BaseView<Void> {

    private final ProfileTopNavigationBinding binding;
    private User user;

    public IsolatedProfileTopNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_isolated_profile_toolbar, this, true);
        binding.setProfileView(this);
    }

    /** Shows the title; the edit button only on the own profile. */
    public void setUser(User user, int titleRes, boolean ownProfile) {
        this.user = user;
        binding.titleText.setText(titleRes);
        binding.editButton.setVisibility(ownProfile ? VISIBLE : GONE);
    }

    /** Back. */
    public void onBackClick() {
        ((Activity) getContext()).finish();
    }

    /** Edit: the own profile is opened from its editor, so this goes back to it. */
    public void onEditClick() {
        ((Activity) getContext()).finish();
    }

    /** Share the profile's link. */
    public void onShareClick() {
        if (user == null || user.getLinks() == null || user.getLinks().getSelf() == null) {
            return;
        }
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, user.getNickname() + " " + user.getLinks().getSelf().getHref());
        getContext().startActivity(Intent.createChooser(share, user.getNickname()));
    }
}
