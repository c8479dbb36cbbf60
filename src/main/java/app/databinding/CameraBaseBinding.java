/*
 * Holds the three recorder buttons as final public fields fixed at construction; a subclass finds
 * the views and passes them up.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the video recorder's buttons (video_record_buttons_layout): delete, record and
 * switch camera.
 */
public abstract class CameraBaseBinding extends ViewDataBinding {

    public final ImageButton buttonDelete;

    public final ImageButton buttonRecord;

    public final ImageButton buttonSwitchCam;

    /**
     * The buttons are positional, in the order delete, record, switch camera; bindingComponent,
     * root and localFieldCount go unchanged to ViewDataBinding.
     */
    protected CameraBaseBinding(Object bindingComponent, View root, int localFieldCount,
            ImageButton buttonDelete, ImageButton buttonRecord, ImageButton buttonSwitchCam) {
        super(bindingComponent, root, localFieldCount);
        this.buttonDelete = buttonDelete;
        this.buttonRecord = buttonRecord;
        this.buttonSwitchCam = buttonSwitchCam;
    }
}
