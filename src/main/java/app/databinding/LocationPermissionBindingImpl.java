/*
 * Wires a two-button screen to a LocationPermissionActivity. The constructor maps six view slots,
 * builds listeners with ids 1 and 2 and invalidates, so the first executeBindings attaches them to
 * firstButton and secondButton. onClick routes id 1 to onFirstButtonClick and id 2 to
 * onSecondButtonClick on whatever activity is set at click time. The setter, invalidateAll and
 * executeBindings share mDirtyFlags under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import de.garlania.almerioV2.ui.login.LocationPermissionActivity;
import de.garlania.yocutiegoogle.R;

public class LocationPermissionBindingImpl extends LocationPermissionBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sBindingIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sBindingIncludes = null;
        // Slots 3 to 5 come from these ids. Slot 0 is the root, and slots 1 and 2, the two
        // buttons, are found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appCompatTextView, 3);
        sViewsWithIds.put(R.id.appCompatTextView2, 4);
        sViewsWithIds.put(R.id.constraintLayout2, 5);
    }

    private final ConstraintLayout rootLayout2;
    /**
     * mCallback1 carries id 1 and mCallback2 carries id 2, matching the cases in onClick.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    // 0x1: activity changed, 0x2: listeners need to be bound
    private long mDirtyFlags = -1L;

    public LocationPermissionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6,
                sBindingIncludes, sViewsWithIds));
    }

    @Override
    public void setActivity(LocationPermissionActivity activity) {
        // The activity is stored before the flag is set, so a click after this call reaches the
        // new activity even if the scheduled rebind has not run yet.
        this.mActivity = activity;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Any sourceId other than 1 or 2 does nothing.
        switch (sourceId) {
            case 1: {
                LocationPermissionActivity mActivity = this.mActivity;
                // mActivity != null
                boolean mActivityJavaLangObjectNull = false;



                mActivityJavaLangObjectNull = (mActivity) != (null);
                // A click that arrives before setActivity, or after it was given null, is ignored.
                if (mActivityJavaLangObjectNull) {



                    mActivity.onFirstButtonClick();
                }
                break;
            }
            case 2: {
                LocationPermissionActivity mActivity = this.mActivity;
                // mActivity != null
                boolean mActivityJavaLangObjectNull = false;



                mActivityJavaLangObjectNull = (mActivity) != (null);
                if (mActivityJavaLangObjectNull) {



                    mActivity.onSecondButtonClick();
                }
                break;
            }
        }
    }

    /**
     * Example: construction leaves 0x2, and setActivity makes it 0x3. This pass resets the field
     * to 0 and attaches both listeners, since 0x3 & 0x2 is nonzero. A later setActivity alone
     * gives 0x1, and the next pass changes nothing.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a bit set concurrently goes either into this
        // pass or stays for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.firstButton.setOnClickListener(mCallback1);
            this.secondButton.setOnClickListener(mCallback2);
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
            // This assigns rather than ORs, dropping a pending 0x1, which triggers no view work.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private LocationPermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5, the inner layout, becomes the base class's rootLayout, while the real root in
        // slot 0 is kept here as rootLayout2.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatButton) bindings[1]
                , (androidx.appcompat.widget.AppCompatButton) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        );
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        // This runs after both listeners exist, since the rebind it requests attaches those final
        // fields.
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
