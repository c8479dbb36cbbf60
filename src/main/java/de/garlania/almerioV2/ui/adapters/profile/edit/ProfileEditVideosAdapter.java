/*
 * Grid of the user's own videos for profile editing. setVideo rebuilds the list with a header cell
 * at position 0, followed by one cell per video. convert binds the header as the record button,
 * and binds each video as a preview thumbnail or, without a preview, a waiting label. Tapping a
 * video opens a dialog built from ProfileEditVideoOptions. Choosing delete sends an API call and
 * removes the cell only when the response is successful; any other choice asks the host activity
 * to show the video.
 */
package de.garlania.almerioV2.ui.adapters.profile.edit;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.garlania.almerio.api.model.Video;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.yocutiegoogle.R;

import java.util.ArrayList;
import java.util.List;

import app.core.PictureLoader;
import events.PictureObserver;
import io.reactivex.Observable;
import media.PictureVideoCallback;
import network.ApiCallBuilder;
import retrofit2.Response;

/**
 * The own videos as a grid. The first cell records a new video; a tap on a video offers to delete
 * it or show it.
 */
public class ProfileEditVideosAdapter extends BaseQuickAdapter<ProfileVideoSection, BaseViewHolder> {

    /**
     * The same activity is held twice: as Activity for dialogs, strings and request observers, and
     * as PictureVideoCallback for recording and playback.
     */
    private final Activity activity;
    private final PictureVideoCallback callback;

    /**
     * The intersection bound makes the caller pass one object that is both types, so both fields
     * always point at the same activity.
     */
    public <A extends Activity & PictureVideoCallback> ProfileEditVideosAdapter(A activity) {
        super(R.layout.item_profile_video, new ArrayList<ProfileVideoSection>());
        this.activity = activity;
        this.callback = activity;
    }

    public void setVideo(List<Video> videos) {
        // Clearing and then adding the header keeps exactly one header cell first. A null list
        // leaves only the header.
        mData.clear();
        mData.add(new ProfileVideoSection(true));
        if (videos != null) {
            for (Video video : videos) {
                mData.add(new ProfileVideoSection(video));
            }
        }
    }

    public void addVideo(Video video) {
        // Appended after the existing cells, so the header stays at position 0.
        mData.add(new ProfileVideoSection(video));
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProfileVideoSection item) {
        ImageView image = helper.getView(R.id.imgVideo);
        // Both views are reset on every bind because holders are recycled. Without this, a cell
        // that once showed the waiting label would keep it after being rebound to a video that has
        // a preview.
        helper.getView(R.id.progressBarVideos).setVisibility(View.GONE);
        helper.getView(R.id.txtWaiting).setVisibility(View.GONE);
        if (item.header) {
            image.setImageResource(R.drawable.ph_icon);
            // The return skips the video binding below, since a header item has no video.
            helper.itemView.setOnClickListener(v -> callback.recordVideo());
            return;
        }
        // Both the links and the preview must be present. Otherwise only the waiting text is
        // shown, and the image keeps whatever the recycled view last held.
        if (item.t.getLinks() != null && item.t.getLinks().getPreview() != null) {
            PictureLoader.loadPicture(item.t.getLinks().getPreview().getHref(), image, R.drawable.ph_image);
        } else {
            helper.getView(R.id.txtWaiting).setVisibility(View.VISIBLE);
        }
        helper.itemView.setOnClickListener(v -> showOptions(item));
    }

    private void showOptions(final ProfileVideoSection item) {
        // Labels are stored by ordinal, so the order of the dialog entries follows the enum order.
        final String[] labels = new String[ProfileEditVideoOptions.values().length];
        for (ProfileEditVideoOptions option : ProfileEditVideoOptions.values()) {
            labels[option.ordinal()] = activity.getString(option.getLabelRes());
        }
        new AlertDialog.Builder(activity).setItems(labels, (dialog, which) -> {
            // The tapped label is mapped back to its option through its string. Every option other
            // than DELETE falls through to showing the video.
            if (ProfileEditVideoOptions.fromLabel(labels[which], activity) == ProfileEditVideoOptions.DELETE) {
                delete(item);
            } else {
                callback.showVideo(item.t);
            }
        }).show();
    }

    private void delete(final ProfileVideoSection item) {
        // The request targets the video's id. The item captured at tap time is the one removed
        // later.
        Observable<Response<Void>> request = new ApiCallBuilder<>(AlmeRioApp.getApi().deleteVideo(item.t.getId())).prepare().toPictureRequest();
        request.subscribe(new PictureObserver<Response<Void>>(activity, request) {
            @Override
            public void onResult(Response<Void> response) {
                // On an unsuccessful response the grid is left unchanged.
                if (response.isSuccessful()) {
                    mData.remove(item);
                    notifyDataSetChanged();
                }
            }
        });
    }
}
