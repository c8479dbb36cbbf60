/*
 * Binding for the native story ad layout: a ConstraintLayout root and one NativeStoryAdView, which
 * is found by id and handed to the base. The layout has no variables, so its only flag is 0x1.
 * invalidateAll sets that flag in the constructor, and executeBindings clears it without writing
 * anything to the views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.garlania.yocutiegoogle.R;

public class ViewNativeStoryAdBindingImpl extends NativeAdBindingBase  {

    
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The ad view is found by id at slot 1; slot 0 is the root, which gives the 2-slot array
        // in the constructor.
        sViewsWithIds.put(R.id.nativeAdView, 1);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    public ViewNativeStoryAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 is the number of slots: the root plus the ad view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewNativeStoryAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.garlania.almerioV2.ui.views.ads.NativeStoryAdView) bindings[1]
            );
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single no-variable flag; hasPendingBindings reports true until the next pass
                // clears it.
                mDirtyFlags = 0x1L;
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
    protected void executeBindings() {
        // Only resets the flags; both the all-ones starting value and the 0x1 set by invalidateAll
        // are cleared here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field or included binding is watched for changes here.
        return false;
    }

    /**
     * Always returns false: no variable is accepted by id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids; its variables are set through the setters.
        return false;
    }
}
