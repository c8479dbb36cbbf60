/*
 * Shows a list of pictures full screen in a horizontal RecyclerView, one per page. A
 * PagerSnapHelper makes each swipe stop on exactly one page, and a scroll listener keeps the "n /
 * count" text in step with the page that is fully visible. The pictures arrive as Gson JSON from
 * start() and are decoded in onCreate. They must be decoded before the adapter and showIndicator
 * are set up, because both read the same pictures field.
 */
package de.garlania.almerioV2.ui.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.databinding.ActivityProfilePicturesBinding;
import de.garlania.almerio.api.model.Picture;
import de.garlania.almerioV2.ui.base.BaseActivity;
import de.garlania.almerioV2.ui.views.profile.single.OnePictureView;
import de.garlania.yocutiegoogle.R;

/**
 * A user's pictures full screen, one a page, swiped sideways, with "n / count" above them. The
 * pictures come as JSON under "pictures", the first page shown under "position".
 */
public class ProfilePicturesActivity extends BaseActivity {

    private ActivityProfilePicturesBinding binding;
    private List<Picture> pictures;

    /**
     * The list is serialized to JSON so it can travel as a single string extra. position is the
     * zero-based index of the first page to show.
     */
    public static void start(Activity activity, List<Picture> pictures, int position) {
        activity.startActivity(new Intent(activity, ProfilePicturesActivity.class)
                .putExtra("pictures", new Gson().toJson(pictures)).putExtra("position", position));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_pictures);
        binding.setActivity(this);
        // The anonymous TypeToken subclass keeps the List<Picture> element type, which erasure
        // would otherwise lose, so Gson builds Picture objects instead of maps.
        pictures = new Gson().fromJson(getIntent().getStringExtra("pictures"), new TypeToken<List<Picture>>() {
        }.getType());

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.picturesList.setLayoutManager(layoutManager);
        // With PagerSnapHelper attached, a fling or drag always comes to rest with one page
        // centred instead of stopping between two pictures.
        new PagerSnapHelper().attachToRecyclerView(binding.picturesList);
        binding.picturesList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                OnePictureView page = new OnePictureView(parent.getContext());
                // MATCH_PARENT in both directions makes each picture fill the list, so exactly one
                // page fits on screen.
                page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to
                // hold the page view.
                return new RecyclerView.ViewHolder(page) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((OnePictureView) holder.itemView).setPicture(pictures.get(position));
            }

            @Override
            public int getItemCount() {
                return pictures.size();
            }
        });
        binding.picturesList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // This returns NO_POSITION while two pages share the screen during a swipe. The
                // text then keeps its last value until a page is fully visible again.
                int shown = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (shown != RecyclerView.NO_POSITION) {
                    showIndicator(shown);
                }
            }
        });
        int position = getIntent().getIntExtra("position", 0);
        // scrollToPosition jumps to the page without animation. The indicator is also set
        // directly, so the text does not wait for a scroll callback.
        layoutManager.scrollToPosition(position);
        showIndicator(position);
    }

    private void showIndicator(int position) {
        // The position is zero-based. For example, position 2 of five pictures shows "3 / 5".
        binding.emptyText.setText((position + 1) + " / " + pictures.size());
    }

    public void onCloseClicked() {
        finish();
    }
}
