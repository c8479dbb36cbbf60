package de.garlania.almerioV2.ui.views.profile.browse;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.databinding.ProfileInfoBinding;
import app.databinding.ProfileInfoBindingImpl;
import de.garlania.almerio.api.model.User;
import de.garlania.almerioV2.ui.views.BaseView;
import de.garlania.yocutiegoogle.R;

/**
 * Name, activity, counts and about-me of a profile card, with the yes and no buttons.
 */
public class ProfileInfoView extends BaseView<ProfileInfoView.VoteListener> {

    /** Receives the card's two buttons. */
    public interface VoteListener {
        void onVoteYes(User user);

        void onVoteNo(User user);
    }

    private final ProfileInfoBinding binding;
    private User user;

    public ProfileInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // view_profile_info is a <merge> with several roots, so its binding takes them all.
        LayoutInflater.from(context).inflate(R.layout.view_profile_info, this, true);
        View[] roots = new View[getChildCount()];
        for (int i = 0; i < roots.length; i++) {
            roots[i] = getChildAt(i);
        }
        binding = new ProfileInfoBindingImpl(DataBindingUtil.getDefaultComponent(), roots);
        binding.setProfileView(this);
    }

    public void setUser(User user) {
        this.user = user;
        binding.setUser(user);
        binding.aboutMeText.setText(user == null || user.getInfo() == null ? null : user.getInfo().get("about_me"));
    }

    /** Hides the yes and no buttons, for a screen that has its own yo button. */
    public void hideVoteButtons() {
        binding.firstActionButton.setVisibility(GONE);
        binding.secondActionButton.setVisibility(GONE);
    }

    /** The yo button. */
    public void onFirstActionClick() {
        if (getNavigator() != null && user != null) {
            getNavigator().onVoteYes(user);
        }
    }

    /** The no button. */
    public void onSecondActionClick() {
        if (getNavigator() != null && user != null) {
            getNavigator().onVoteNo(user);
        }
    }
}
