package de.garlania.almerioV2.ui.profile;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;

import de.garlania.almerio.api.model.Video;
import de.garlania.almerioV2.ui.base.BaseActivity;

/**
 * Video player. Minimal form for the stories feed, which opens it with the video (JSON); the player
 * itself belongs to the other-profile screens (issue 11), which extend this class.
 */
public class ProfileVideoActivity extends BaseActivity {

    public static void start(Activity activity, Video video) {
        activity.startActivity(new Intent(activity, ProfileVideoActivity.class).putExtra("video", new Gson().toJson(video)));
    }
}
