package de.garlania.almerioV2.ui.views.profile.video;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import app.databinding.AbstractPlayVideoTopNavigationBinding;
import de.garlania.almerioV2.ui.views.BaseView;
import de.garlania.yocutiegoogle.R;

/**
 * Toolbar over the video player: close leaves the screen, play hands the tap to the view's click
 * listener, which the screen holding the player sets.
 */
public class PlayVideoTopNavigationView extends BaseView<Void> {

    public PlayVideoTopNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AbstractPlayVideoTopNavigationBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_video_play_toolbar, this, true);
        binding.setTopNavigation(this);
    }

    public void onCloseClick() {
        ((Activity) getContext()).finish();
    }

    public void onPlayClick() {
        callOnClick();
    }
}
