/*
 * Base type for the video recording screen: it exposes the camera surface, top and bottom camera
 * overlay layers, the countdown text, a top navigation view and the included camera buttons
 * binding, plus a nullable activity variable. The constructor forwards the root and local-field
 * count to ViewDataBinding and stores each handle; setActivity is left to the implementing
 * subclass.
 */
package app.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.garlania.almerioV2.ui.profile.VideoRecordingActivity;
import de.garlania.almerioV2.ui.views.profile.video.RecordVideoTopNavigationView;

public abstract class VideoRecordingBinding extends ViewDataBinding {

    public final FrameLayout cameraLayerBottom;

    public final FrameLayout cameraLayerTop;

    /**
     * A nested binding for the included buttons layout rather than a plain view, so its own views
     * and pending work are reached through this object.
     */
    public final CameraBaseBinding buttonsLayout;

    public final SurfaceView surfaceCamera;

    public final TextView textCountdown;

    public final RecordVideoTopNavigationView topNavigation;

    @Nullable
    protected VideoRecordingActivity mActivity;

    protected VideoRecordingBinding(Object bindingComponent, View root, int localFieldCount
                                    , FrameLayout cameraLayerBottom
                                    , FrameLayout cameraLayerTop
                                    , SurfaceView surfaceCamera
                                    , TextView textCountdown
                                    , CameraBaseBinding buttonsLayout
                                    , RecordVideoTopNavigationView topNavigation
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cameraLayerBottom = cameraLayerBottom;
        this.cameraLayerTop = cameraLayerTop;
        this.surfaceCamera = surfaceCamera;
        this.textCountdown = textCountdown;
        this.buttonsLayout = buttonsLayout;
        this.topNavigation = topNavigation;
    }

    public abstract void setActivity(@Nullable VideoRecordingActivity activity);
}
