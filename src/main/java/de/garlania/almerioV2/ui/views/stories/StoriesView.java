/*
 * Loads the stories for an owner through the API and turns each one into a row item for the shared
 * adapter. The constructor only wires the list and the pull-to-refresh gesture. Nothing is fetched
 * until load is called, by the holder or by a swipe. Each answer replaces all rows, and the empty
 * view is added when no rows remain.
 */
package de.garlania.almerioV2.ui.views.stories;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ViewStoriesBinding;
import app.story.MultiItemEntityBase;
import app.story.items.PictureStoryItem;
import app.story.items.TextPictureStoryItem;
import app.story.items.TextStoryItem;
import app.story.items.VideoStoryItem;
import de.garlania.almerio.api.model.Story;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.almerioV2.ui.adapters.stories.StoriesAllAdapter;
import de.garlania.almerioV2.ui.main.stories.StoryEmptyView;
import de.garlania.yocutiegoogle.R;
import network.ApiRequest;
import retrofit2.adapter.rxjava2.Result;

/**
 * One story list (view_stories): the stories of one owner, or of everyone when the owner is empty,
 * with swipe-to-refresh and the empty view when there are none.
 */
public class StoriesView extends FrameLayout {

    private final ViewStoriesBinding binding;
    private final StoriesAllAdapter adapter;
    /**
     * Passed unchanged to getStories on every load.
     */
    private final String owner;

    public StoriesView(Context context, String owner) {
        super(context);
        this.owner = owner;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_stories, this, true);
        binding.setStories(this);
        // The adapter starts with no rows and only gets data from show.
        adapter = new StoriesAllAdapter(new ArrayList<>(), context);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        // A swipe runs the same load as the first fetch, so a refresh replaces the list.
        binding.swipeRefresh.setOnRefreshListener(this::load);
    }

    public void load() {
        // The response body can be null, and show handles that.
        new ApiRequest<Result<List<Story>>>().execute(AlmeRioApp.getApi().getStories(owner), result -> show(result.response().body()), getContext());
    }

    private void show(List<Story> stories) {
        // The spinner is stopped on every answer, whether stories came back or not.
        binding.swipeRefresh.setRefreshing(false);
        List<MultiItemEntityBase> items = new ArrayList<>();
        if (stories != null) {
            for (Story story : stories) {
                items.add(toItem(story));
            }
        }
        // The cache is cleared before the rows are swapped, on every answer.
        adapter.clearCache();
        adapter.replaceData(items);
        // A null body or an empty list gives zero items, so the empty view is set.
        if (items.isEmpty()) {
            adapter.setEmptyView(new StoryEmptyView(getContext()));
        }
    }

    /** Picture, text-and-picture and video stories have their own rows; every other type is text. */
    static MultiItemEntityBase toItem(Story story) {
        // Any type that is not listed here, for example a plain text story, falls to
        // TextStoryItem.
        switch (story.getType()) {
            case STORY_PICTURE:
                return new PictureStoryItem(story);
            case STORY_TEXT_AND_PICTURE:
                return new TextPictureStoryItem(story);
            case PROFILE_VIDEO:
                return new VideoStoryItem(story);
            default:
                return new TextStoryItem(story);
        }
    }
}
