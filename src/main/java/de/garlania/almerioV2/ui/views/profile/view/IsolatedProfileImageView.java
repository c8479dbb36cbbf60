package de.garlania.almerioV2.ui.views.profile.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import de.garlania.almerio.api.model.User;
import de.garlania.almerioV2.ui.profile.ProfilePicturesActivity;
import de.garlania.almerioV2.ui.views.profile.browse.ProfileImageView;

/**
 * The main picture on top of the profile screen; a tap shows the user's pictures full screen.
 */
public class IsolatedProfileImageView extends ProfileImageView {

    private User user;

    public IsolatedProfileImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The picture that ProfileImageView holds.
        getChildAt(0).setOnClickListener(v -> {
            if (user != null && user.getPictures() != null && !user.getPictures().isEmpty()) {
                ProfilePicturesActivity.start((Activity) getContext(), user.getPictures(), 0);
            }
        });
    }

    @Override
    public void setUser(User user) {
        this.user = user;
        // The profile binding hands on null until the user is loaded; the placeholder stays.
        if (user != null) {
            super.setUser(user);
        }
    }
}
