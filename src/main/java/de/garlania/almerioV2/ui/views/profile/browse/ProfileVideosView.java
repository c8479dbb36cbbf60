/*
 * Inflates the videos layout and fills its grid from one VideoAdapter, created empty at
 * construction. setProfile swaps in the user's videos, or an empty list when the user or the list
 * is null, and notifies the adapter so the grid redraws.
 */
package de.garlania.almerioV2.ui.views.profile.browse;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;

import app.databinding.ProfileVideosBinding;
import de.garlania.almerio.api.model.User;
import de.garlania.yocutiegoogle.R;
import profile.media.VideoAdapter;

/**
 * Previews of the user's videos in a grid; a tap plays the video.
 */
public class ProfileVideosView extends LinearLayout {

    private final VideoAdapter adapter;

    public ProfileVideosView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        ProfileVideosBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_profile_videos, this, true);
        binding.setProfileVideosView(this);
        // Created once and kept for the life of the view; each new profile only replaces its data.
        adapter = new VideoAdapter(context, new ArrayList<>());
        binding.videoGrid.setAdapter(adapter);
    }

    public void setProfile(User user) {
        adapter.setVideos(user == null || user.getVideo() == null ? new ArrayList<>() : user.getVideo());
        // Without this call the grid would keep drawing the previous user's cells.
        adapter.notifyDataSetChanged();
    }
}
