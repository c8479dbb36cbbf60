/*
 * Declares an abstract base binding for a video-playing screen. It holds seven views: three frame
 * containers, a thumbnail, a play icon, a VideoView and a top navigation view. There are no
 * variables or setters. The constructor forwards the component, root and int to ViewDataBinding
 * and keeps each view in a public final field.
 */
package app.databinding;

import android.view.View;

public abstract class PlayVideoBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.FrameLayout videoContainer;
    public final android.widget.FrameLayout overlayContainer;
    public final android.widget.ImageView thumbnailImage;
    public final android.widget.FrameLayout playContainer;
    public final android.widget.ImageView playIcon;
    public final android.widget.VideoView videoView;
    public final de.garlania.almerioV2.ui.views.profile.video.PlayVideoTopNavigationView topNavigation;

    protected PlayVideoBinding(Object bindingComponent, View view, int filter1
            , android.widget.FrameLayout videoContainer
            , android.widget.FrameLayout overlayContainer
            , android.widget.ImageView thumbnailImage
            , android.widget.FrameLayout playContainer
            , android.widget.ImageView playIcon
            , android.widget.VideoView videoView
            , de.garlania.almerioV2.ui.views.profile.video.PlayVideoTopNavigationView topNavigation
    ) {
        // The int goes to ViewDataBinding unchanged; the concrete bindings shown pass 0.
        super(bindingComponent, view, filter1);
        this.videoContainer = videoContainer;
        this.overlayContainer = overlayContainer;
        this.thumbnailImage = thumbnailImage;
        this.playContainer = playContainer;
        this.playIcon = playIcon;
        this.videoView = videoView;
        this.topNavigation = topNavigation;
    }
}
