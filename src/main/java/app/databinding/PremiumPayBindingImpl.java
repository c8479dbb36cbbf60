/*
 * Binds the premium purchase screen to a PremiumPayActivity. Taps on the close button go to
 * onCloseClick and taps on the pay button go to onPayClick. The constructor maps fifteen slots,
 * passes fourteen views (including a countdown Counter) to PremiumPayBinding, and keeps the root
 * ConstraintLayout. Two ClickHandler listeners, 1 for close and 2 for pay, are attached by the
 * first executeBindings after invalidateAll sets bit 0x2. setActivity only records the activity
 * and sets bit 0x1, since onClick reads activity when a tap arrives.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.garlania.almerioV2.ui.profile.PremiumPayActivity;
import de.garlania.yocutiegoogle.R;

import callback.ClickHandler;

public class PremiumPayBindingImpl extends PremiumPayBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Covers slots 3 to 14. Slots 0 to 2 (the root, close button and pay button) are located by
     * their binding tags.
     */
    private static final SparseIntArray sViewIds = new SparseIntArray();

    private final ConstraintLayout rootLayout;

    private final android.view.View.OnClickListener firstClickListener;

    private final android.view.View.OnClickListener secondClickListener;
    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    static {
        sViewIds.put(R.id.includeLogo, 3);
        sViewIds.put(R.id.premiumTitle, 4);
        sViewIds.put(R.id.premiumFeatures, 5);
        sViewIds.put(R.id.constraintLayoutAdd, 6);
        sViewIds.put(R.id.premiumAddDescriptionTopTitle, 7);
        sViewIds.put(R.id.premiumAddDescription, 8);
        sViewIds.put(R.id.yoCounter, 9);
        sViewIds.put(R.id.premiumDescription, 10);
        sViewIds.put(R.id.premiumPrice, 11);
        sViewIds.put(R.id.constraintLayout2, 12);
        sViewIds.put(R.id.textStatus, 13);
        sViewIds.put(R.id.textStatusError, 14);
    }
    public PremiumPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 15 slots, indexes 0 through 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewIds));
    }

    @Override
    public void setActivity(PremiumPayActivity activity) {
        this.activity = activity;
        synchronized(this) {
            // executeBindings ignores 0x1; the new activity takes effect on the next tap without
            // rewiring listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final void onClick(int viewId, View v) {
        // 1 closes and 2 pays. A tap before setActivity, or after it was given null, does nothing.
        switch(viewId) {
            case 1: {
                PremiumPayActivity viewModel = this.activity;

                boolean variableNotNull = (viewModel != null);
                if (variableNotNull) {
                    viewModel.onCloseClick();
                }
                break;
            }
            case 2: {
                PremiumPayActivity viewModel = this.activity;

                boolean variableNotNull = (viewModel != null);
                if (variableNotNull) {
                    viewModel.onPayClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step keeps flags set during the pass for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only the invalidateAll bit triggers wiring. The pay button gets listener 2 and the close
        // button gets listener 1.
        if ((dirtyFlags & 0x2L) != 0) {
            this.payButton.setOnClickListener(this.secondClickListener);
            this.closeButton.setOnClickListener(this.firstClickListener);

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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    private PremiumPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. Slot 3, the included logo, is passed as
        // a plain View.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (ImageButton) bindings[1]
            , (com.tsuryo.androidcountdown.Counter) bindings[9]
            );
        // Clears the binding tags that mapBindings used to find the pay button, root and close
        // button.
        this.payButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.closeButton.setTag(null);
        setRootTag(root);
        // The numbers 1 and 2 are the cases onClick switches on.
        this.firstClickListener = new ClickHandler(this, 1);
        this.secondClickListener = new ClickHandler(this, 2);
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
