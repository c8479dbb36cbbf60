/*
 * Holds one full-width ImageView that starts with the profile_icon drawable. setUser hands the
 * user and the same drawable to PictureLoader, which fills the view.
 */
package de.garlania.almerioV2.ui.views.profile.browse;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.core.PictureLoader;
import de.garlania.almerio.api.model.User;
import de.garlania.yocutiegoogle.R;

/**
 * The big picture on top of a profile card: the user's main picture.
 */
public class ProfileImageView extends FrameLayout {

    private final ImageView picture;

    public ProfileImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        picture = new ImageView(context);
        // Together with the WRAP_CONTENT height below, this lets the view's height follow the
        // loaded picture's aspect ratio.
        picture.setAdjustViewBounds(true);
        picture.setImageResource(R.drawable.profile_icon);
        addView(picture, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setUser(User user) {
        PictureLoader.loadUserPicture(user, picture, R.drawable.profile_icon);
    }
}
