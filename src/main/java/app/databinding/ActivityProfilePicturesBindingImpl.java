package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import de.garlania.yocutiegoogle.R;

public class ActivityProfilePicturesBindingImpl extends ActivityProfilePicturesBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with an id take slots 2-4. Slot 0 is the root and slot 1 the close button, both found
     * by tag, so mapBindings gets 5 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lblImageIndicator, 2);
        sViewsWithIds.put(R.id.rvPictures, 3);
        sViewsWithIds.put(R.id.ad_view_container_picture_viewer, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    private final android.widget.ImageButton closeButton;
    // listeners
    private final View.OnClickListener mCallback2;

    public ActivityProfilePicturesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityProfilePicturesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the lookup tag frees the view's tag for other use.
        this.constraintLayout.setTag(null);
        this.closeButton = (android.widget.ImageButton) bindings[1];
        this.closeButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 1);
        // The first rebind after this installs the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag for bindings that depend on no variable. It replaces the
                // all-ones start value, so only the listener step runs.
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
    public void setActivity(de.garlania.almerioV2.ui.profile.ProfilePicturesActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Flag 0 is set, but executeBindings tests only flag 1. The click path reads the activity
            // when the click happens, so the listener stays as it is.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock. A change made during binding then marks a
        // new pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeButton.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity
        de.garlania.almerioV2.ui.profile.ProfilePicturesActivity activity = this.activity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        // A click before setActivity, or after it was set to null, does nothing.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {


            activity.onCloseClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/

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
