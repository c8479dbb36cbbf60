package de.garlania.almerioV2.ui.views.profile.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.core.PictureLoader;
import de.garlania.almerio.api.model.User;
import de.garlania.almerioV2.ui.profile.ProfilePicturesActivity;
import de.garlania.yocutiegoogle.R;

/**
 * The main picture on top of the profile screen; a tap shows the user's pictures full screen.
 */
public class IsolatedProfileImageView extends FrameLayout {

    private final ImageView picture;
    private User user;

    public IsolatedProfileImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        picture = new ImageView(context);
        picture.setAdjustViewBounds(true);
        picture.setImageResource(R.drawable.profile_icon);
        addView(picture, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        picture.setOnClickListener(v -> {
            if (user != null && user.getPictures() != null && !user.getPictures().isEmpty()) {
                ProfilePicturesActivity.start((Activity) getContext(), user.getPictures(), 0);
            }
        });
    }

    public void setUser(User user) {
        this.user = user;
        // The profile binding hands on null until the user is loaded.
        if (user == null) {
            picture.setImageResource(R.drawable.profile_icon);
        } else {
            PictureLoader.loadUserPicture(user, picture, R.drawable.profile_icon);
        }
    }
}
