/*
 * Backs a list of a profile's pictures. getView reuses recycled views through a holder kept in the
 * view tag and shows a waiting label for pictures whose status is "waiting". It then loads the
 * small picture URL into the image, with a progress bar that hides on completion or error. Tapping
 * a picture opens ProfilePicturesActivity with the whole list and the tapped position. setPictures
 * replaces the backing list without notifying observers.
 */
package profile.media;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.core.PictureLoader;
import app.network.CompletionCallback;

import de.garlania.almerio.api.model.Picture;
import de.garlania.almerioV2.ui.profile.ProfilePicturesActivity;
import de.garlania.yocutiegoogle.R;

import java.util.List;

public class PictureAdapter extends BaseAdapter {

    private Context context;
    private List<Picture> pictures;

    public PictureAdapter(Context context, List<Picture> pictures) {
        this.context = context;
        this.pictures = pictures;
    }

    @Override
    public View getView(final int position, View oldView, ViewGroup parent) {
        if(oldView == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(this.context);

            // Passing the parent with attachToRoot false applies the parent's layout params
            // without adding the view; the list adds it.
            oldView = layoutInflater.inflate(R.layout.item_profile_picture, parent, false);
            PictureViewHolder pictureViewHolder = new PictureViewHolder(oldView);

            // Keeping the holder in the tag avoids repeated findViewById lookups when a view is
            // recycled.
            oldView.setTag(pictureViewHolder);
        }

        Picture picture = pictures.get(position);
        PictureViewHolder pictureViewHolder = (PictureViewHolder)oldView.getTag();

        if(picture.getStatus().equals("waiting")) {
            oldView.findViewById(R.id.txtWaiting).setVisibility(View.VISIBLE);
        } else {
            oldView.findViewById(R.id.txtWaiting).setVisibility(View.GONE);
        }
        // The spinner is shown again on every bind, because a recycled view may have hidden it
        // after an earlier load.
        pictureViewHolder.progress.setVisibility(View.VISIBLE);
        final PictureViewHolder current = pictureViewHolder;
        PictureLoader.loadUrlWithCallback(picture.getLinks().getPictureSmall().getHref(), pictureViewHolder.image, new CompletionCallback() {
            @Override
            public void onComplete() {
                current.progress.setVisibility(View.GONE);
            }

            @Override
            public void onError(Exception e) {
                current.progress.setVisibility(View.GONE);
            }
        });

        // The listener is replaced on each bind, so a recycled view opens the position it
        // currently shows.
        pictureViewHolder.image.setOnClickListener((View v) -> {
            openPicture(position, v);
        });

        return oldView;
    }

    private void openPicture(int position, View view) {
        // The context must be an Activity for this cast.
        ProfilePicturesActivity.start((Activity) this.context, pictures, position);
    }

    public void setPictures(List<Picture> pictures) {
        this.pictures = pictures;
    }

    @Override
    public int getCount() {
        return pictures.size();
    }

    @Override
    public Object getItem(int position) {
        return pictures.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the item id.
        return position;
    }

    /**
     * ViewHolder for the picture views
     */
    private class PictureViewHolder {

        ImageView image;
        ProgressBar progress;

        public PictureViewHolder(View view){
            this.image = (ImageView) view.findViewById(R.id.imgPicture);
            this.progress = (ProgressBar)view.findViewById(R.id.progressBarPictures);
        }
    }

}
