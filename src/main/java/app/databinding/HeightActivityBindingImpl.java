/*
 * Connects the height screen's layout to a bound screen object so that its two buttons call back
 * into it. The constructor collects the views into an eight-slot array, hands them to the
 * superclass, creates one click handler per button and calls invalidateAll, which marks the
 * listeners as unset and schedules a rebind. executeBindings then attaches the handlers, and
 * onClick sends each handler's id to the matching method on the current screen object, skipping
 * the call while none is set. After construction, every read and change of mDirtyFlags happens
 * under the binding's own lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import de.garlania.almerioV2.ui.optional.HeightActivity;
import de.garlania.yocutiegoogle.R;

public class HeightActivityBindingImpl extends HeightActivityBinding implements callback.ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    @NonNull
    private final View.OnClickListener mCallback2;
    @NonNull
    private final View.OnClickListener mCallback1;

    // 0x1: bound variable changed, 0x2: click listeners not yet set
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        // Slots 3 to 7 are found by view id. Slots 0, 1 and 2, which the constructor casts to the
        // root layout, an ImageButton and an AppCompatButton, have no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appCompatTextView, 3);
        sViewsWithIds.put(R.id.lblHeightDescription, 4);
        sViewsWithIds.put(R.id.imgLogo, 5);
        sViewsWithIds.put(R.id.heightPicker, 6);
        sViewsWithIds.put(R.id.constraintLayout2, 7);
    }

    public HeightActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the array length, one more than the highest slot used, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HeightActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[3]
            , (AppCompatButton) bindings[2]
            , (ImageButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.NumberPicker) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (AppCompatTextView) bindings[4]
            );
        // These clears, and the root's below, remove the binding tags once the views have been
        // collected.
        this.confirmButton.setTag(null);
        this.closeButton.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Handler id 2 goes on confirmButton and id 1 on closeButton in executeBindings, and
        // onClick's cases use the same numbers.
        this.mCallback2 = new callback.ClickHandler(this, 2);
        this.mCallback1 = new callback.ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending 0x1 bit, which needs no work in
                // executeBindings anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // setActivity or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable HeightActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // executeBindings never tests this bit, so it only keeps hasPendingBindings true until
            // the next pass. The handlers already in place read mActivity at click time, so they
            // reach the new object without being set again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                HeightActivity activity = this.mActivity;



                // With no activity set yet, or after setActivity(null), the click is dropped.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onCloseClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                HeightActivity activity = this.mActivity;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onConfirmClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setActivity that lands after the
            // copy leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: on the first pass the flags are 0x2, so both listeners are set. After a lone
        // setActivity they are 0x1, 0x1 & 0x2 is 0, and neither button is touched.
        if ((dirtyFlags & 0x2L) != 0) {

            this.confirmButton.setOnClickListener(mCallback2);
            this.closeButton.setOnClickListener(mCallback1);
        }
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
