/*
 * Binds a layout whose root is a LinearLayout and passes its three image buttons, looked up by
 * view id, to the base binding's constructor. It holds no variables and attaches no listeners, so
 * its dirty flags only record whether a rebind is pending. The constructor calls invalidateAll(),
 * which sets a flag and requests a rebind, and executeBindings() then just clears it.
 */
package app.databinding;

import android.view.View;

public class CameraControlsBinding extends CameraBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts bindings;
    private static final android.util.SparseIntArray idsMap;

    static {
        bindings = null;
        idsMap = new android.util.SparseIntArray();
        // Each value is a slot in the array from mapBindings(). Slot 0 is the root, and slots 1 to
        // 3 go to the base constructor in that order.
        idsMap.put(de.garlania.yocutiegoogle.R.id.button_delete, 1);
        idsMap.put(de.garlania.yocutiegoogle.R.id.button_record, 2);
        idsMap.put(de.garlania.yocutiegoogle.R.id.button_switch_cam, 3);
    }
    private final android.widget.LinearLayout mboundView0;

    public CameraControlsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 4 is the slot count: the root plus the three mapped ids.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, bindings, idsMap));
    }

    private CameraControlsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (android.widget.ImageButton) bindings[1]
                , (android.widget.ImageButton) bindings[2]
                , (android.widget.ImageButton) bindings[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag(view) records this binding on the view.
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, a run only resets the flags so hasPendingBindings() turns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value would do, since executeBindings() tests no bit.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // non-zero while bindings are pending
    private long mDirtyFlags = 0xffffffffffffffffL;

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
