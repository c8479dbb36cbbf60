/*
 * Maps the four views of a birth-date row and performs no binding, because the row has no
 * variables or expressions. executeBindings only resets mDirtyFlags. The flag exists so
 * hasPendingBindings reports true between an invalidateAll, including the one the constructor
 * makes, and the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.garlania.yocutiegoogle.R;

public class BirthDateItemBindingImpl extends BirthDateItemBinding {

    private static final ViewDataBinding.IncludedLayouts sBindingIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sBindingIncludes = null;
        // Slot 0 is the root, and slots 1 to 3 come from these ids, which gives the length of 4
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgIcon, 1);
        sViewsWithIds.put(R.id.lblTitle, 2);
        sViewsWithIds.put(R.id.txtBirthDate, 3);
    }

    /**
     * Every bit starts set, but the constructor's invalidateAll replaces them with 0x1.
     */
    private long mDirtyFlags = -1L;

    public BirthDateItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4,
                sBindingIncludes, sViewsWithIds));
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private BirthDateItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        // The root's tag is cleared once mapped, and setRootTag then records this binding on it.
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
