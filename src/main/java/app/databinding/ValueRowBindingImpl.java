/*
 * Binds a profile value row layout to the view fields of ItemProfileEditOptionalBinding, with no
 * variables or listeners. The constructor maps six slots, passes each view cast to its field type
 * with the root ConstraintLayout last, and clears the root's binding tag. invalidateAll sets bit
 * 0x1, and executeBindings only resets the flags, so a rebind leaves the views unchanged.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.garlania.yocutiegoogle.R;

public class ValueRowBindingImpl extends ItemProfileEditOptionalBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        // Slot 0, the root, is absent from this table; mapBindings finds it by its binding tag.
        sViewIds.put(R.id.layoutValue, 1);
        sViewIds.put(R.id.imgIcon, 2);
        sViewIds.put(R.id.lblTitle, 3);
        sViewIds.put(R.id.btnEdit, 4);
        sViewIds.put(R.id.lblValue, 5);
    }
    private long mDirtyFlags = -1L;

    public ValueRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewIds));
    }
    @Override
    protected void executeBindings() {
        // Resetting the flags is the whole pass; hasPendingBindings then returns false.
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    private ValueRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order: edit button from slot 4, icon 2, value layout 1,
        // title 3, value 5, root 0.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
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
