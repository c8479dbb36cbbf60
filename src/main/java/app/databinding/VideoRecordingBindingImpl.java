/*
 * Binds the video recording layout, which contains video_record_buttons_layout as a nested binding
 * in slot 1 and finds five other views by id in slots 2 to 6. The nested binding is observed as
 * local field 0, so its changes set bit 0x1, while a full invalidation sets 0x4. No view here has
 * binding expressions. executeBindings clears the mask and then runs the nested binding's pending
 * work, and setActivity only stores the activity.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.garlania.almerioV2.ui.profile.VideoRecordingActivity;
import de.garlania.almerioV2.ui.views.profile.video.RecordVideoTopNavigationView;
import de.garlania.yocutiegoogle.R;

public class VideoRecordingBindingImpl extends VideoRecordingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots; the include sits under the root in slot 0, and its binding is placed in
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"video_record_buttons_layout"}, new int[]{1}, new int[]{de.garlania.yocutiegoogle.R.layout.video_record_buttons_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewTopNavigation, 2);
        sViewsWithIds.put(R.id.surface_camera, 3);
        sViewsWithIds.put(R.id.camera_layer_top, 4);
        sViewsWithIds.put(R.id.camera_layer_bottom, 5);
        sViewsWithIds.put(R.id.text_countdown, 6);

    }

    // views
    private final LinearLayout mboundView0;


    private long mDirtyFlags = -1L;

    public VideoRecordingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                sIncludes, sViewsWithIds));
    }
    private VideoRecordingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves field 0 for the included buttons binding.
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[5]
                , (FrameLayout) bindings[4]
                , (SurfaceView) bindings[3]
                , (TextView) bindings[6]
                , (CameraBaseBinding) bindings[1]
                , (RecordVideoTopNavigationView) bindings[2]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the buttons binding as a child, so its changes reach onFieldChange with local
        // field id 0.
        setContainedBinding(this.buttonsLayout);
        setRootTag(root);
        // invalidate all binding expressions
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work queued only in the nested binding still counts as pending.
        if (this.buttonsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        // The nested binding is invalidated too, so its views refresh in the same pass.
        this.buttonsLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return buttonsLayout(((CameraBaseBinding) variable), fieldId);
        }
        return false;
    }
    private boolean buttonsLayout(CameraBaseBinding buttonsLayout, int fieldId) {
        // fieldId 0 sets 0x1 and returns true to request a rebind; any other field id is ignored.
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 5 :
                setActivity((VideoRecordingActivity) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable VideoRecordingActivity Activity) {
        // Stored without a dirty bit or a rebind, because nothing in this layout reads it.
        this.mActivity = Activity;
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending work on every pass, even when this binding's own mask
        // was already zero.
        ViewDataBinding.executeBindingsOn(this.buttonsLayout);
    }
}
