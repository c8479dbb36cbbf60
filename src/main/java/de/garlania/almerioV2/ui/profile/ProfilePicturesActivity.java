package de.garlania.almerioV2.ui.profile;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;

import java.util.List;

import de.garlania.almerio.api.model.Picture;
import de.garlania.almerioV2.ui.base.BaseActivity;

/**
 * Picture gallery. Minimal form for the stories feed, which opens it with the pictures (JSON) and
 * the start position; the gallery itself belongs to the other-profile screens (issue 11), which
 * extend this class.
 */
public class ProfilePicturesActivity extends BaseActivity {

    public static void start(Activity activity, List<Picture> pictures, int position) {
        activity.startActivity(new Intent(activity, ProfilePicturesActivity.class).putExtra("pictures", new Gson().toJson(pictures)).putExtra("position", position));
    }
}
