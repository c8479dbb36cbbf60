package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.garlania.almerioV2.ui.views.profile.video.PlayVideoTopNavigationView;
import de.garlania.yocutiegoogle.R;

/**
 * Binds the video player layout. It has no variables or listeners, so executeBindings only clears
 * the pending flag.
 */
public class PlayVideoBindingImpl extends PlayVideoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 6 are found by id. Slot 0 is the root FrameLayout, found by tag, which is why
        // playContainer (the root) has its tag cleared.
        sViewsWithIds.put(R.id.viewTopNavigation, 1);
        sViewsWithIds.put(R.id.video_view_online, 2);
        sViewsWithIds.put(R.id.camera_layer_top, 3);
        sViewsWithIds.put(R.id.camera_layer_bottom, 4);
        sViewsWithIds.put(R.id.video_play_button, 5);
        sViewsWithIds.put(R.id.video_replay_button, 6);
    }

    /**
     * Starts at -1 so a rebind is pending from construction onward.
     */
    private long dirtyFlags = -1;

    public PlayVideoBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The 7 passed here is the slot count and must stay above the highest index used, 6.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private PlayVideoBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (FrameLayout) bindings[4], (FrameLayout) bindings[3], (ImageView) bindings[5], (FrameLayout) bindings[0], (ImageView) bindings[6], (VideoView) bindings[2], (PlayVideoTopNavigationView) bindings[1]);
        this.playContainer.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field or included binding is watched for changes here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids; its variables are set through the setters.
        return false;
    }
}
