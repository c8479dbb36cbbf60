package de.garlania.almerioV2.ui.views.profile.browse;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.core.PictureLoader;
import de.garlania.almerio.api.model.Picture;
import de.garlania.almerio.api.model.User;
import de.garlania.yocutiegoogle.R;

/**
 * The user's further pictures, one below the other.
 */
public class ProfilePicturesView extends LinearLayout {

    public ProfilePicturesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setProfile(User user) {
        removeAllViews();
        if (user == null || user.getPictures() == null) {
            return;
        }
        for (Picture picture : user.getPictures()) {
            ImageView view = new ImageView(getContext());
            view.setAdjustViewBounds(true);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            PictureLoader.loadPicture(picture.getLinks().getPictureMedium().getHref(), view, R.drawable.ph_image);
        }
    }
}
