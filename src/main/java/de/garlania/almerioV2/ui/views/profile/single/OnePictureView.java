/*
 * Shows one picture at large size, with a progress bar while it loads. setPicture shows the bar,
 * passes the picture's large-size link to PictureLoader, and hides the bar again from the
 * callback.
 */
package de.garlania.almerioV2.ui.views.profile.single;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import app.core.PictureLoader;
import app.databinding.OnePictureBinding;
import app.network.CompletionCallback;
import de.garlania.almerio.api.model.Picture;
import de.garlania.yocutiegoogle.R;

/**
 * One picture, large, with a progress bar while it loads: a page of the full-screen pictures.
 */
public class OnePictureView extends FrameLayout {

    private final OnePictureBinding binding;

    public OnePictureView(Context context) {
        super(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.one_view_profile_image, this, true);
        binding.setPictureView(this);
    }

    public void setPicture(Picture picture) {
        // Shown on every call, so a reused page shows the bar again until the new load ends.
        binding.progressBar.setVisibility(VISIBLE);
        // The picture needs links with a large-picture entry, because its href is read directly;
        // onComplete and onError both hide the bar, so either outcome clears it.
        PictureLoader.loadUrlWithCallback(picture.getLinks().getPictureLarge().getHref(), binding.picture, new CompletionCallback() {
            @Override
            public void onComplete() {
                binding.progressBar.setVisibility(GONE);
            }

            @Override
            public void onError(Exception e) {
                binding.progressBar.setVisibility(GONE);
            }
        });
    }
}
