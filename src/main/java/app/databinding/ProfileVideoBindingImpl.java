/*
 * Binds the profile video layout, finding the video view and progress bar by id into slots 2 and
 * 3; an image button in slot 1, kept private, is wired to the activity. Setting the activity sets
 * bit 0x1 and a full invalidation sets 0x2, and only 0x2 makes executeBindings attach the click
 * listener. On a click the handler reads the activity current at that moment and calls its X0
 * method, doing nothing if no activity is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import de.garlania.almerioV2.ui.profile.ProfileVideoActivity;
import de.garlania.almerioV2.ui.views.CustomVideoView;
import de.garlania.yocutiegoogle.R;

public class ProfileVideoBindingImpl extends ProfileVideoBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.videoView, 2);
        sViewsWithIds.put(R.id.progressBarVideoMain, 3);

    }

    // views
    private final ConstraintLayout mboundView0;
    /**
     * Found through its binding tag rather than by id and not exposed in the base type; it
     * receives the only click listener.
     */
    private final ImageButton mboundView1;
    // listeners
    private final View.OnClickListener mCallback1;


    private long mDirtyFlags = -1L;

    public ProfileVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds));
    }
    private ProfileVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
                , (ProgressBar) bindings[3]
                , (CustomVideoView) bindings[2]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageButton) bindings[1];
        // Resets the tag that this button carried so that mapBindings could find it.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 drops any pending 0x1 bit; executeBindings acts only on 0x2.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 5 :
                setActivity((ProfileVideoActivity) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable ProfileVideoActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // The 0x1 bit and the rebind request change no view, because onClick reads mActivity
            // at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        ProfileVideoActivity activity = mActivity;


        // The field was copied into a local first, so a concurrent setActivity cannot change it
        // between the check and the call; without an activity the click is ignored.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {




            activity.X0();
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the mask is 0x2 and the listener is set; a later setActivity
        // leaves 0x1, 0x1 & 0x2 is 0, and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
}
