/*
 * Declares the views of the profile waiting-video layout (two plain View layers, a progress bar
 * and a VideoView) plus the bound ProfileWaitingVideoActivity. A subclass hands the views in by
 * parameter order and implements setActivity.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.garlania.almerioV2.ui.profile.ProfileWaitingVideoActivity;

public abstract class ProfileWaitingVideoBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View cameraLayerBottom;
    @NonNull
    public final android.view.View cameraLayerTop;
    @NonNull
    public final ProgressBar progressBarVideo;
    @NonNull
    public final VideoView videoView;
    /**
     * Null until the subclass's setActivity stores a value.
     */
    @Bindable
    protected ProfileWaitingVideoActivity activity;

    protected ProfileWaitingVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View cameraLayerBottom
        , android.view.View cameraLayerTop
        , ProgressBar progressBarVideo
        , VideoView videoView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraLayerBottom = cameraLayerBottom;
        this.cameraLayerTop = cameraLayerTop;
        this.progressBarVideo = progressBarVideo;
        this.videoView = videoView;
    }
    public abstract void setActivity(@Nullable ProfileWaitingVideoActivity Activity);
}
