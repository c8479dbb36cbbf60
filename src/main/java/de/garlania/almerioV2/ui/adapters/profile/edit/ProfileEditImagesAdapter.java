/*
 * Backs the picture grid of the own profile with a list whose first entry is a header cell for
 * adding pictures, followed by one section per picture. convert sets up each cell: the header
 * opens the gallery, and a picture shows its waiting state, loads from its local URI or its medium
 * link, and reacts to tap and long press. A tap opens an option dialog. Making a picture the main
 * one or deleting it goes to the API through send, which changes the list only after a successful
 * response. It then redraws the grid and passes the new picture order back to the hosting
 * activity's PictureVideoCallback.
 */
package de.garlania.almerioV2.ui.adapters.profile.edit;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.garlania.almerio.api.model.Picture;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.almerioV2.ui.profile.ProfilePicturesSectionActivity;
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
 * The own pictures as a grid. The first cell adds a picture; a tap on a picture offers to make it
 * the main one, delete it or show it, and a long press opens the reorder screen.
 */
public class ProfileEditImagesAdapter extends BaseQuickAdapter<ProfileImageSection, BaseViewHolder> {

    /**
     * The same object as callback, kept under both types by the generic constructor.
     */
    private final Activity activity;
    private final PictureVideoCallback callback;

    /**
     * The bound A extends Activity & PictureVideoCallback lets one argument serve as both context
     * and callback.
     */
    public <A extends Activity & PictureVideoCallback> ProfileEditImagesAdapter(A activity) {
        // Starts empty; setPictures puts in the header cell and the pictures.
        super(R.layout.item_profile_picture, new ArrayList<ProfileImageSection>());
        this.activity = activity;
        this.callback = activity;
    }

    /**
     * Rebuilds only the data list and does not notify the adapter; a null list leaves just the
     * header cell.
     */
    public void setPictures(List<Picture> pictures) {
        mData.clear();
        // Index 0 is always the add cell, and the move-to-main step relies on this.
        mData.add(new ProfileImageSection(true));
        if (pictures != null) {
            for (Picture picture : pictures) {
                mData.add(new ProfileImageSection(picture));
            }
        }
    }

    /**
     * Appends after the existing pictures, carrying the local URI that convert prefers for
     * display.
     */
    public void addPicture(Picture picture, Uri uri) {
        mData.add(new ProfileImageSection(picture, uri));
    }

    /**
     * Gives the pictures in grid order without the header cell, as sent to the reorder screen and
     * the callback.
     */
    private List<Picture> getPictures() {
        List<Picture> pictures = new ArrayList<>();
        for (ProfileImageSection section : mData) {
            if (!section.header) {
                pictures.add(section.t);
            }
        }
        return pictures;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProfileImageSection item) {
        ImageView image = helper.getView(R.id.imgPicture);
        // The progress bar is hidden for every cell, header included.
        helper.getView(R.id.progressBarPictures).setVisibility(View.GONE);
        if (item.header) {
            helper.getView(R.id.txtWaiting).setVisibility(View.GONE);
            image.setImageResource(R.drawable.ph_icon);
            helper.itemView.setOnClickListener(v -> callback.openGallery());
            // The long-press listener is cleared because a recycled picture cell would otherwise
            // keep opening the reorder screen from the add cell.
            helper.itemView.setOnLongClickListener(null);
            return;
        }
        // The waiting label shows only when the status equals "waiting" exactly; null or any other
        // status hides it.
        helper.getView(R.id.txtWaiting).setVisibility("waiting".equals(item.t.getStatus()) ? View.VISIBLE : View.GONE);
        // A picture just uploaded shows from its local file.
        PictureLoader.loadPicture(item.getUri() != null ? item.getUri().toString()
                : item.t.getLinks().getPictureMedium().getHref(), image, R.drawable.ph_image);
        helper.itemView.setOnClickListener(v -> showOptions(item));
        helper.itemView.setOnLongClickListener(v -> {
            // Passes the current order, header excluded, to the reorder screen.
            ProfilePicturesSectionActivity.launch(activity, getPictures());
            return true;
        });
    }

    private void showOptions(final ProfileImageSection item) {
        // Labels are placed at each option's ordinal, so the dialog lists them in enum order.
        final String[] labels = new String[ProfileEditImageOptions.values().length];
        for (ProfileEditImageOptions option : ProfileEditImageOptions.values()) {
            labels[option.ordinal()] = activity.getString(option.getLabelRes());
        }
        new AlertDialog.Builder(activity).setItems(labels, (dialog, which) -> {
            // The chosen label is mapped back to its option; this relies on every option having a
            // distinct label text.
            switch (ProfileEditImageOptions.fromLabel(labels[which], activity)) {
                case MAKE_MAIN:
                    // On success the picture moves to index 1, right after the add cell: [add, A,
                    // B, C] with C chosen becomes [add, C, A, B].
                    send(AlmeRioApp.getApi().setMainPicture(item.t.getId()), () -> {
                        mData.remove(item);
                        mData.add(1, item);
                    });
                    break;
                case DELETE:
                    send(AlmeRioApp.getApi().deletePicture(item.t.getId()), () -> mData.remove(item));
                    break;
                // Every option besides make-main and delete shows the picture.
                default:
                    callback.showPicture(item.t);
                    break;
            }
        }).show();
    }

    /**
     * Once the server has taken the change, the grid and the header show the new order.
     */
    private void send(Observable<Response<Void>> call, final Runnable onDone) {
        Observable<Response<Void>> request = new ApiCallBuilder<>(call).prepare().toPictureRequest();
        // The observer is given the activity and the request itself along with the result
        // handling.
        request.subscribe(new PictureObserver<Response<Void>>(activity, request) {
            @Override
            public void onResult(Response<Void> response) {
                // A failed response changes neither the list nor the callback.
                if (!response.isSuccessful()) {
                    return;
                }
                // The list is changed first, so the redraw and the order handed to addPictures
                // both reflect the move or removal.
                onDone.run();
                notifyDataSetChanged();
                callback.addPictures(getPictures());
            }
        });
    }
}
