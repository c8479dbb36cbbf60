/*
 * Lists the nicknames of the users who voted on a story. The story arrives as a Gson-serialized
 * extra. Each load parses it, fetches the vote list from the story's votes href, and replaces the
 * likes list that the inline adapter reads. Pull-to-refresh and the first load go through the same
 * path. Rows use the platform simple_list_item_1 layout, whose root is a TextView.
 */
package de.garlania.almerioV2.ui.main.stories;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.databinding.StoriesLikesBinding;
import de.garlania.almerio.api.model.Story;
import de.garlania.almerio.api.model.VoteFull;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.almerioV2.ui.base.BaseActivity;
import de.garlania.yocutiegoogle.R;
import network.ApiRequest;
import retrofit2.adapter.rxjava2.Result;

/**
 * The users who liked a story, one name a row, from the story's votes link. The story comes as
 * JSON in the extra "story", the screen title in "title".
 */
public class StoryLikesActivity extends BaseActivity {

    private StoriesLikesBinding binding;
    /**
     * Backing list of the adapter. It changes only in load's success callback, which then calls
     * notifyDataSetChanged.
     */
    private final List<VoteFull> likes = new ArrayList<>();

    /** NEW_TASK allows starting from a non-activity context, as the story-likes notification row does. */
    public static void start(Context context, String title, Story story) {
        // The story travels as JSON, so the receiving side works on a rebuilt copy of it.
        context.startActivity(new Intent(context, StoryLikesActivity.class).putExtra("title", title).putExtra("story", new Gson().toJson(story))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_story_likes);
        // The same title feeds both the layout binding and the window title.
        binding.setValue(getIntent().getStringExtra("title"));
        setTitle(getIntent().getStringExtra("title"));
        binding.rvStoriesLikes.setLayoutManager(new LinearLayoutManager(this));
        binding.rvStoriesLikes.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // ViewHolder is abstract, hence the empty anonymous subclass; the holder only
                // wraps the inflated TextView.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(likes.get(position).getUser().getNickname());
            }

            @Override
            public int getItemCount() {
                return likes.size();
            }
        });
        // Pull-to-refresh runs the same load as the first open.
        binding.refreshLayout.setOnRefreshListener(this::load);
        load();
    }

    private void load() {
        // Parsed again from the intent on every load, so the story is never kept in a field.
        Story story = new Gson().fromJson(getIntent().getStringExtra("story"), Story.class);
        new ApiRequest<Result<List<VoteFull>>>().execute(AlmeRioApp.getApi().getVoteList(story.getLinks().getVotes().getHref()), new ApiRequest.ApiCallback<Result<List<VoteFull>>>() {
            @Override
            public void onSuccess(Result<List<VoteFull>> result) {
                // Stops the refresh spinner before the data changes, whether or not a body came
                // back.
                binding.refreshLayout.setRefreshing(false);
                likes.clear();
                // A null body leaves the list cleared rather than keeping the old likes.
                if (result.response().body() != null) {
                    likes.addAll(result.response().body());
                }
                binding.rvStoriesLikes.getAdapter().notifyDataSetChanged();
            }
        }, this);
    }
}
