/*
 * Binds the waiting-video layout to a ProfileWaitingVideoActivity so that its image button calls
 * onImageButtonClick on the current activity. The constructor maps six slots, passes four views to
 * the superclass and keeps the root and the image button privately. It then creates one click
 * handler and calls invalidateAll. The next executeBindings sees bit 0x2 and attaches the handler
 * to the image button. setActivity afterwards sets only bit 0x1, because the handler reads the
 * activity field on each click.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.garlania.almerioV2.ui.profile.ProfileWaitingVideoActivity;
import de.garlania.yocutiegoogle.R;

public class ProfileWaitingVideoBindingImpl extends ProfileWaitingVideoBinding implements callback.ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mRoot;
    /**
     * Held only here, since the superclass has no field for this button, so this class attaches
     * its listener.
     */
    @NonNull
    private final ImageButton mboundView1;
    @NonNull
    private final View.OnClickListener mCallback;

    // 0x1: bound variable changed, 0x2: click listener not yet set
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        // Slots 2 to 5 are found by id; slot 0 (the root) and slot 1 (the image button) are not
        // listed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.videoView, 2);
        sViewsWithIds.put(R.id.camera_layer_top, 3);
        sViewsWithIds.put(R.id.camera_layer_bottom, 4);
        sViewsWithIds.put(R.id.progressBarVideo, 5);
    }

    public ProfileWaitingVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProfileWaitingVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass parameter order differs from the slot order: slot 4 becomes
        // cameraLayerBottom and slot 3 cameraLayerTop.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            , (ProgressBar) bindings[5]
            , (VideoView) bindings[2]
            );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mboundView1 = (ImageButton) bindings[1];
        // The tag is cleared once the button is collected; the views found by id are not touched.
        this.mboundView1.setTag(null);
        setRootTag(root);
        this.mCallback = new callback.ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the starting -1L, which has every bit set, with the listener bit only.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable ProfileWaitingVideoActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // executeBindings does not test this bit; it only keeps hasPendingBindings true until
            // the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        ProfileWaitingVideoActivity activity = this.activity;



        // A click with no activity set does nothing.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {




            activity.onImageButtonClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // On the first pass (flags 0x2) the handler is attached. A later pass with only 0x1 skips
        // this, and the button keeps the same handler.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback);
        }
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
