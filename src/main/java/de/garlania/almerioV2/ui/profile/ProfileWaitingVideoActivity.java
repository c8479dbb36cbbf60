/*
 * Gets the recorded video as the intent's data Uri and plays it while the same file is compressed
 * and then uploaded. When the upload succeeds, the Video returned by the server is posted on the
 * default EventBus as a ProfileEditActivity.VideoEvent, and the screen closes. If compression
 * fails, the screen closes without uploading. The close button can end the screen at any time.
 */
package de.garlania.almerioV2.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import de.garlania.almerio.api.model.Video;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.almerioV2.ui.base.BaseActivity;
import de.garlania.almerioV2.ui.profile.edit.ProfileEditActivity;
import de.garlania.yocutiegoogle.R;

import org.greenrobot.eventbus.EventBus;

import app.core.ImageCompressor;
import app.databinding.ProfileWaitingVideoBinding;
import events.PictureObserver;
import io.reactivex.Observable;
import network.ApiCallBuilder;

/**
 * Plays the recorded video while it uploads. The uploaded video goes to the profile editor as a
 * VideoEvent and the screen closes.
 */
public class ProfileWaitingVideoActivity extends BaseActivity {

    private ProfileWaitingVideoBinding binding;

    public static void launch(Context context, Uri video) {
        // The video is passed as the intent's data Uri rather than as an extra.
        context.startActivity(new Intent(context, ProfileWaitingVideoActivity.class).setData(video));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_waiting_video);
        binding.setActivity(this);
        Uri video = getIntent().getData();
        binding.videoView.setVideoURI(video);
        // Playback starts at once; compression runs alongside it and does not wait for the player.
        binding.videoView.start();
        new ImageCompressor(this, video).compressFile(new ImageCompressor.Callback() {
            @Override
            public void onSuccess(byte[] bytes) {
                upload(bytes);
            }

            @Override
            public void onError(Throwable throwable) {
                // A failed compression closes the screen without a message, so nothing is
                // uploaded.
                finish();
            }
        });
    }

    private void upload(byte[] bytes) {
        Observable<Video> request = new ApiCallBuilder<>(AlmeRioApp.getApi().uploadVideo(bytes)).prepare().toPictureRequest();
        request.subscribe(new PictureObserver<Video>(this, request) {
            @Override
            public void onResult(Video video) {
                binding.progressBarVideo.setVisibility(View.GONE);
                // The event is posted before finish(), so a subscriber that is registered at that
                // moment receives the server's Video.
                EventBus.getDefault().post(new ProfileEditActivity.VideoEvent(video));
                finish();
            }
        });
    }

    public void onImageButtonClick() {
        finish();
    }
}
