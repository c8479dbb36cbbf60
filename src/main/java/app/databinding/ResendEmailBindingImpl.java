/*
 * Maps a layout with only its ConstraintLayout root and performs no binding, so executeBindings
 * just resets mDirtyFlags. setActivity stores the activity but sets no flag and requests no
 * rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.garlania.almerioV2.ui.login.ResendEmailActivity;

public class ResendEmailBindingImpl extends ResendEmailBinding {

    private static final ViewDataBinding.IncludedLayouts sBindingIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sBindingIncludes = null;
        // Both are null since slot 0, the root, is the only view mapped, and the array length
        // passed to mapBindings is 1.
        sViewsWithIds = null;
    }

    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ResendEmailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1,
                sBindingIncludes, sViewsWithIds));
    }

    @Override
    public void setActivity(ResendEmailActivity activity) {
        // Only stored, so hasPendingBindings and the views are unaffected.
        this.mActivity = activity;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
            // Setting 0x2 keeps hasPendingBindings true until the next pass clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private ResendEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        // The root is kept here because the base class declares no view fields. Its tag is
        // cleared, and setRootTag then records this binding on it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
