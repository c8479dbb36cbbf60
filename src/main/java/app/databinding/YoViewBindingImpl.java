/*
 * Wires a single image button to a YoView. The constructor maps two slots, builds one listener and
 * invalidates, so the first executeBindings attaches the listener. Each click calls
 * notifyStateChanged on the YoView stored at click time, or does nothing when none is set.
 * setView, invalidateAll and executeBindings share mDirtyFlags under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import de.garlania.almerioV2.ui.views.main.YoView;

public class YoViewBindingImpl extends YoViewBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sBindingIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sBindingIncludes = null;
        // Both are null: the root is slot 0, and the button in slot 1 is found by its binding tag.
        sViewsWithIds = null;
    }

    private final ConstraintLayout rootLayout;
    private final View.OnClickListener mCallback1;
    // 0x1: view changed, 0x2: listener needs to be bound
    private long mDirtyFlags = -1L;

    public YoViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2,
                sBindingIncludes, sViewsWithIds));
    }

    @Override
    public void setView(YoView yoView) {
        // The view is stored before the flag is set, so a click after this call reaches the new
        // view even before the scheduled rebind runs.
        this.mYoView = yoView;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // sourceId is not checked; the single listener is built with id 1.
        YoView mYoView = this.mYoView;
        // mYoView != null
        boolean mYoViewJavaLangObjectNull = false;



        mYoViewJavaLangObjectNull = (mYoView) != (null);
        if (mYoViewJavaLangObjectNull) {



            mYoView.notifyStateChanged();
        }
    }

    /**
     * Example: construction leaves 0x2, and setView makes it 0x3. This pass resets the field to 0
     * and attaches the listener, since 0x3 & 0x2 is nonzero. A later setView alone gives 0x1, and
     * the next pass changes nothing.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen under the lock, so a bit set concurrently belongs either
        // to this pass or to the next.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.button.setOnClickListener(mCallback1);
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
            // This assigns rather than ORs, dropping a pending 0x1 that causes no view work.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private YoViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[1]
        );
        this.button.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // This runs after the listener exists, because the rebind it requests attaches that final
        // field.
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
