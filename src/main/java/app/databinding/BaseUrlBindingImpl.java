/*
 * Binds a screen with one button and an included text-input layout to a BaseUrlActivity. The
 * constructor maps five view slots, registers the included binding and invalidates both. Bit 0x4
 * of mDirtyFlags then drives the one-time setup: the click listener is attached, and the input's
 * hint and text are filled from string resources. The included binding is invalidated, checked for
 * pending work and executed together with this one, so the two rebind as a unit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import de.garlania.almerioV2.ui.login.BaseUrlActivity;
import de.garlania.yocutiegoogle.R;

public class BaseUrlBindingImpl extends BaseUrlBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root in slot 0 holds one include: the item_text_input layout's binding goes into
        // slot 2. The size 5 matches the array length passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"item_text_input"},
            new int[] {2},
            new int[] {de.garlania.yocutiegoogle.R.layout.item_text_input});
        // Slots 3 and 4 come from ids, while slot 1, the button, is found by its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtTitle, 3);
        sViewsWithIds.put(R.id.imageView, 4);
    }

    private final ConstraintLayout rootLayout;
    private final View.OnClickListener mCallback1;
    // 0x2: activity changed, 0x4: static values need to be bound
    private long mDirtyFlags = -1L;

    public BaseUrlBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }

    @Override
    public void setActivity(BaseUrlActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // sourceId is not checked, so every click calls onButtonClick on the current activity, and
        // nothing happens when no activity is set.
        BaseUrlActivity mActivity = this.mActivity;
        // mActivity != null
        boolean mActivityJavaLangObjectNull = false;



        mActivityJavaLangObjectNull = (mActivity) != (null);
        if (mActivityJavaLangObjectNull) {



            mActivity.onButtonClick();
        }
    }

    /**
     * Example: construction leaves 0x4, and setActivity adds 0x2, giving 0x6. This pass takes 0x6
     * and, since 0x6 & 0x4 is nonzero, wires the button and fills the input. A later setActivity
     * alone gives 0x2, which touches no view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.button.setOnClickListener(mCallback1);
            // The strings are read from the root's resources when this pass runs, not when the
            // binding is constructed.
            this.includedText.setHint(getRoot().getResources().getString(R.string.backend_url_hint));
            this.includedText.setText(getRoot().getResources().getString(R.string.backend_url_label));
        }
        // This call sits outside the flag check, so the included binding's own pending work is
        // flushed on every pass of this one.
        executeBindingsOn(includedText);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedText.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Assigning 0x4 drops a pending 0x2, which drives no view work. The included binding is
        // invalidated as well, so both rebuild on the next pass.
        includedText.invalidateAll();
        requestRebind();
    }

    private BaseUrlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (TextInputBindingBase) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.button.setTag(null);
        // Registers includedText as contained in this binding, so rebinds it requests are routed
        // through this one.
        setContainedBinding(this.includedText);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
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
