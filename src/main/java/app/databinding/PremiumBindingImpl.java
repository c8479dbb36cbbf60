/*
 * Concrete binding for the premium layout: it finds a root, an upgrade button and a description
 * text, and forwards clicks to the ProfilePremiumView set through setPremiumView. The one click
 * listener is attached only when the base bit 0x2L is dirty. Because onClick reads the field at
 * click time, changing the view needs no rewiring.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.garlania.yocutiegoogle.R;

public class PremiumBindingImpl extends PremiumBinding implements callback.ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Three slots: 0 the root, 1 the upgrade button, 2 the text found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appCompatTextView6, 2);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView00;
    // listeners
    private final android.view.View.OnClickListener mCallback3;

    public PremiumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PremiumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView00 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView00.setTag(null);
        this.upgradeButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new callback.ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the bit executeBindings tests before attaching the listener.
                mDirtyFlags = 0x2L;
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
    public void setPremiumView(de.garlania.almerioV2.ui.views.profile.single.ProfilePremiumView PremiumView) {
        this.premiumView = PremiumView;
        synchronized(this) {
            // Marks the view slot dirty; executeBindings does not test 0x1L, so the rebind
            // attaches nothing new and clicks read the field directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x2L, so the first pass attaches mCallback3; a
        // later setPremiumView leaves only 0x1L, and the listener stays as it was.
        if ((dirtyFlags & 0x2L) != 0) {

            this.upgradeButton.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // premiumView
        de.garlania.almerioV2.ui.views.profile.single.ProfilePremiumView premiumView = this.premiumView;
        // premiumView != null
        boolean premiumViewJavaLangObjectNull = false;



        // The field is read once into a local so the null check and the call use the same object;
        // with no view set, the click is dropped.
        premiumViewJavaLangObjectNull = (premiumView) != (null);
        if (premiumViewJavaLangObjectNull) {




            premiumView.onButtonClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): premiumView
        flag 1 (0x2L): null
    flag mapping end*/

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
