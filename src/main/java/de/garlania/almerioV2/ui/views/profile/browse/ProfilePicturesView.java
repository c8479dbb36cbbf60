/*
 * Inflates the pictures layout and fills its grid from one PictureAdapter, created empty in the
 * constructor. setProfile replaces the adapter's list with the user's pictures, or with an empty
 * list when the user or the list is null, and then tells the grid to redraw.
 */
package de.garlania.almerioV2.ui.views.profile.browse;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;

import app.databinding.ProfilePicturesBinding;
import de.garlania.almerio.api.model.User;
import de.garlania.yocutiegoogle.R;
import profile.media.PictureAdapter;

/**
 * The user's pictures in a grid; a tap shows them full screen.
 */
public class ProfilePicturesView extends LinearLayout {

    private final PictureAdapter adapter;

    public ProfilePicturesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        ProfilePicturesBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_profile_pictures, this, true);
        binding.setView(this);
        // The adapter is created once and kept; later profiles replace its data instead of
        // creating a new adapter.
        adapter = new PictureAdapter(context, new ArrayList<>());
        binding.picturesGrid.setAdapter(adapter);
    }

    public void setProfile(User user) {
        adapter.setPictures(user == null || user.getPictures() == null ? new ArrayList<>() : user.getPictures());
        // Needed after setPictures so the grid rebuilds its cells from the new list.
        adapter.notifyDataSetChanged();
    }
}
