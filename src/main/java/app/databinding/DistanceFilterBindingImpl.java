/*
 * Binds the distance filter layout, holding references to its views but no variables or listeners.
 * The constructor fills a six-slot array with mapBindings, passes five views to the
 * AgeRangeBinding superclass, and keeps the root LinearLayout itself. invalidateAll sets bit 0x1
 * and requests a rebind. executeBindings only clears the flags, so a rebind changes no view and
 * just ends the pending state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import de.garlania.yocutiegoogle.R;

public class DistanceFilterBindingImpl extends AgeRangeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        // Slot 0, the root, is absent here because mapBindings finds it by its binding tag.
        sViewIds.put(R.id.linearLayout, 1);
        sViewIds.put(R.id.appCompatTextView5, 2);
        sViewIds.put(R.id.btnDistanceAll, 3);
        sViewIds.put(R.id.lblDistanceValue, 4);
        sViewIds.put(R.id.barDistance, 5);
    }
    /**
     * Kept in this class because the superclass constructor call passes no root layout.
     */
    private final LinearLayout rootLayout4;
    private long mDirtyFlags = -1L;

    public DistanceFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewIds));
    }
    @Override
    protected void executeBindings() {
        // There are no bindings to apply; clearing the flags makes hasPendingBindings return
        // false.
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
    private DistanceFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the slot numbers: slot 2 comes
        // first, then slots 5, 3, 4 and 1.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.crystal.crystalrangeseekbar.widgets.CrystalSeekbar) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.rootLayout4 = (android.widget.LinearLayout) bindings[0];
        this.rootLayout4.setTag(null);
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
