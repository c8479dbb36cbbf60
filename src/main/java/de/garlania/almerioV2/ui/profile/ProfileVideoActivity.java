package de.garlania.almerioV2.ui.profile;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;

import app.databinding.ProfileVideoBinding;
import de.garlania.almerio.api.model.Video;
import de.garlania.almerioV2.ui.base.BaseActivity;
import de.garlania.yocutiegoogle.R;

/**
 * Plays a profile or story video full screen from its link (the video comes as JSON under
 * "video"); the progress bar shows until the player is ready.
 */
public class ProfileVideoActivity extends BaseActivity {

    private ProfileVideoBinding binding;

    public static void start(Activity activity, Video video) {
        activity.startActivity(new Intent(activity, ProfileVideoActivity.class).putExtra("video", new Gson().toJson(video)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_video);
        binding.setActivity(this);
        Video video = new Gson().fromJson(getIntent().getStringExtra("video"), Video.class);
        binding.videoView.setOnPreparedListener(player -> {
            binding.progressBar.setVisibility(View.GONE);
            binding.videoView.start();
        });
        binding.videoView.setVideoURI(Uri.parse(video.getLinks().getPreview().getHref()));
    }

    /** The close button. */
    public void X0() {
        finish();
    }
}
