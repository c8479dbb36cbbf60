/*
 * A FrameLayout that inflates view_no_stories into itself (attachToRoot true) to stand in for an
 * empty story list.
 */
package de.garlania.almerioV2.ui.main.stories;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import de.garlania.yocutiegoogle.R;

/**
 * Empty state of a story list (view_no_stories).
 */
public class StoryEmptyView extends FrameLayout {

    public StoryEmptyView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_no_stories, this, true);
    }
}
