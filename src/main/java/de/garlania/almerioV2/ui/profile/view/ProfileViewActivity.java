package de.garlania.almerioV2.ui.profile.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;

import de.garlania.almerio.api.model.Darling;
import de.garlania.almerio.api.model.User;
import de.garlania.almerio.api.model.UserMini;
import de.garlania.almerioV2.ui.base.BaseActivity;

/**
 * Another user's profile. Minimal form for the screens that open it (stories, notifications): it
 * receives the user (JSON), the title and the darling, and shows the title; the profile itself
 * belongs to the other-profile screens (issue 11), which extend this class.
 */
public class ProfileViewActivity extends BaseActivity {

    public static void start(Activity activity, User user, int titleResId) {
        open(activity, user, titleResId, null);
    }

    public static void start(Activity activity, UserMini user, int titleResId, Darling darling) {
        open(activity, user, titleResId, darling);
    }

    public static void launch(Activity activity, User user, int titleResId) {
        open(activity, user, titleResId, null);
    }

    private static void open(Activity activity, Object user, int titleResId, Darling darling) {
        activity.startActivity(new Intent(activity, ProfileViewActivity.class).putExtra("user", new Gson().toJson(user))
                .putExtra("title", titleResId).putExtra("darling", darling == null ? null : new Gson().toJson(darling)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getIntExtra("title", 0));
    }
}
