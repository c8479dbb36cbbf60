/*
 * Lets the user reorder their own pictures in a three-column grid by dragging. The pictures list
 * is the adapter's backing data. Every drag step moves an item in the list and notifies the
 * adapter together, so the two never disagree. The save button sends the picture ids in the
 * current list order. Only after the server answers does it return RESULT_OK to a caller that
 * started the screen with startActivityForResult and REQUEST_REORDER.
 */
package de.garlania.almerioV2.ui.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import de.garlania.almerio.api.model.Picture;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.almerioV2.ui.base.BaseActivity;
import de.garlania.yocutiegoogle.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.PictureLoader;
import app.databinding.ProfilePicturesSectionBinding;
import events.PictureObserver;
import io.reactivex.Observable;
import network.ApiCallBuilder;
import retrofit2.Response;

/**
 * Reorders the own pictures: drag a picture to its place; the button saves the order and closes.
 */
public class ProfilePicturesSectionActivity extends BaseActivity {

    /**
     * The adapter is handed this same instance, so moves made here are what the grid shows.
     */
    private final List<Picture> pictures = new ArrayList<>();
    private BaseQuickAdapter<Picture, BaseViewHolder> adapter;

    /** The request code of the reorder screen: RESULT_OK once the server has the new order. */
    public static final int REQUEST_REORDER = 6;

    public static void launch(Activity activity, List<Picture> pictures) {
        Intent intent = new Intent(activity, ProfilePicturesSectionActivity.class);
        intent.putExtra("pictures", new Gson().toJson(pictures));
        // Started for a result, so the caller's onActivityResult receives REQUEST_REORDER.
        activity.startActivityForResult(intent, REQUEST_REORDER);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProfilePicturesSectionBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_pictures_sections);
        binding.setActivity(this);
        // Gson decodes into a Picture array, so no TypeToken is needed. Arrays.asList gives a
        // fixed-size list, so it is copied into the ArrayList, which supports the remove and add
        // that onPictureMoved needs.
        pictures.addAll(Arrays.asList(new Gson().fromJson(getIntent().getStringExtra("pictures"), Picture[].class)));
        adapter = new BaseQuickAdapter<Picture, BaseViewHolder>(R.layout.item_profile_picture, pictures) {
            @Override
            protected void convert(BaseViewHolder helper, Picture item) {
                // The item layout's progress bar and waiting text are hidden; every picture here
                // is drawn from its medium link, with a placeholder until it loads.
                helper.getView(R.id.progressBarPictures).setVisibility(View.GONE);
                helper.getView(R.id.txtWaiting).setVisibility(View.GONE);
                PictureLoader.loadPicture(item.getLinks().getPictureMedium().getHref(), helper.getView(R.id.imgPicture), R.drawable.ph_image);
            }
        };
        binding.picturesList.setLayoutManager(new GridLayoutManager(this, 3));
        binding.picturesList.setAdapter(adapter);
        // Drag is allowed in all four directions because items in a grid can move across rows and
        // columns. The swipe flags are 0, so swiping is off and onSwiped is never reached.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN
                | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0) {
            @Override
            public boolean onMove(RecyclerView view, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
                // ItemTouchHelper calls onMove each time the dragged item passes another position,
                // so a long drag arrives as a series of small moves.
                onPictureMoved(from.getAdapterPosition(), to.getAdapterPosition());
                // Returning true tells ItemTouchHelper the move was applied, so the drag goes on
                // from the new position.
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
            }
        }).attachToRecyclerView(binding.picturesList);
    }

    public void onPictureMoved(int from, int to) {
        // The item is removed first and then inserted at the target index. For example, with
        // [A,B,C,D], moving from 0 to 2 gives [B,C,D] after the remove and [B,C,A,D] after the
        // insert. notifyItemMoved then animates the same change.
        pictures.add(to, pictures.remove(from));
        adapter.notifyItemMoved(from, to);
    }

    /**
     * Saves the order; the first picture becomes the main one.
     */
    public void onImageButtonClick() {
        // The ids are taken in on-screen order, so the picture now in the first cell comes first.
        List<String> ids = new ArrayList<>();
        for (Picture picture : pictures) {
            ids.add(picture.getId());
        }
        showLoading();
        Observable<Response<Void>> request = new ApiCallBuilder<>(AlmeRioApp.getApi().updatePictureOrder(ids)).prepare().toPictureRequest();
        request.subscribe(new PictureObserver<Response<Void>>(this, request) {
            @Override
            public void onResult(Response<Void> response) {
                hideLoading();
                // RESULT_OK is set only after the server's response, so the caller learns the
                // order was stored.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(Throwable error) {
                hideLoading();
                // After hiding the loading view, PictureObserver's own error handling runs. The
                // screen stays open, so the order can be saved again.
                super.onError(error);
            }
        });
    }
}
