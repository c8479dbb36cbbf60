package de.garlania.almerioV2.ui.main.stories;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import de.garlania.yocutiegoogle.R;

/**
 * Stories tab of the main screen. Minimal form for the main screen's tabs: it shows the empty
 * stories view; the feed itself belongs to the stories screens (issue 9), which extend this class.
 */
public class StoriesFragment extends Fragment {

    public static StoriesFragment newInstance() {
        return new StoriesFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_no_stories, container, false);
    }

    /** Called each time the tab is opened; the feed reloads here once it exists. */
    public void reload() {
    }
}
