package de.garlania.almerioV2.ui.views.profile.browse;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.core.PictureLoader;
import de.garlania.almerio.api.model.User;
import de.garlania.almerio.api.model.Video;
import de.garlania.yocutiegoogle.R;

/**
 * Previews of the user's videos.
 */
public class ProfileVideosView extends LinearLayout {

    public ProfileVideosView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setProfile(User user) {
        removeAllViews();
        if (user == null || user.getVideo() == null) {
            return;
        }
        for (Video video : user.getVideo()) {
            ImageView view = new ImageView(getContext());
            addView(view);
            PictureLoader.loadPicture(video.getLinks().getPreview().getHref(), view, R.drawable.video_preview_placeholder);
        }
    }
}
