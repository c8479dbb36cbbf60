/*
 * Backs a list of a profile's videos as preview thumbnails. A video with a preview link loads that
 * image behind a spinner. A video without one shows a waiting label and a placeholder drawable.
 * Tapping opens ProfileVideoActivity only when a preview exists. Views are recycled, but the child
 * views are looked up on every bind.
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

import app.network.CompletionCallback;
import app.core.PictureLoader;

import com.squareup.picasso.Picasso;

import de.garlania.almerio.api.model.Video;
import de.garlania.almerioV2.ui.profile.ProfileVideoActivity;
import de.garlania.yocutiegoogle.R;

import java.util.List;

public class VideoAdapter extends BaseAdapter {

    private Context context;
    private List<Video> videos;

    public VideoAdapter(Context context, List<Video> videos) {
        this.context = context;
        this.videos = videos;
    }

    private void openVideo(Video video, int position, View view) {
        if (video.getLinks().getPreview() != null) {
            // Opens the video at this position in the current list.
            ProfileVideoActivity.start((Activity) this.context, this.videos.get(position));
        }
    }

    @Override
    public View getView(final int position, View oldView, ViewGroup parent) {
        LayoutInflater layoutInflater;
        if(oldView == null) {
            layoutInflater = LayoutInflater.from(this.context);

            oldView = layoutInflater.inflate(R.layout.item_profile_video, null);
        }
        ImageView imageView = (ImageView) oldView.findViewById(R.id.imgVideo);
        ProgressBar progressBar = (ProgressBar) oldView.findViewById(R.id.progressBarVideos);
        imageView.setFocusable(false);

        Video video = videos.get(position);
        // Whether a preview link exists decides between the loading state and the waiting state.
        if (video.getLinks().getPreview() != null) {
            progressBar.setVisibility(View.VISIBLE);
            oldView.findViewById(R.id.txtWaiting).setVisibility(View.GONE);
            PictureLoader.loadUrlWithCallback(video.getLinks().getPreview().getHref(), imageView, new CompletionCallback() {
                @Override
                public void onComplete() {
                    // The callback captures this bind's progressBar, which Java allows because the
                    // local is effectively final.
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onError(Exception e) {
                    progressBar.setVisibility(View.GONE);
                }
            });
        } else {
            progressBar.setVisibility(View.GONE);
            oldView.findViewById(R.id.txtWaiting).setVisibility(View.VISIBLE);
            Picasso.get().load(R.drawable.video_preview_placeholder).into(imageView);
        }

        // The listener captures this bind's video and position, and is replaced on each bind.
        imageView.setOnClickListener((View v) -> {
            openVideo(video, position, v);
        });

        return oldView;
    }

    public void setVideos(List<Video> videos) {
        this.videos = videos;
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public Object getItem(int position) {
        // Every row reports a null item and an id of 0.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
}
