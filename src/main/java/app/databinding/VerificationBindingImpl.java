/*
 * Binds the verification-in-progress layout to a ProfileVerificationInProcessView and forwards
 * taps on its action button to onActionClick. The constructor maps three slots, passes the image
 * view to VerificationBinding, keeps the root and the action button, and creates one ClickHandler
 * numbered 1. invalidateAll sets bit 0x2 so the first executeBindings attaches that listener.
 * setVerificationView only stores the view and sets bit 0x1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.garlania.almerioV2.ui.views.profile.single.ProfileVerificationInProcessView;
import de.garlania.yocutiegoogle.R;

import callback.ClickHandler;

public class VerificationBindingImpl extends VerificationBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewIds = new SparseIntArray();

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private final android.view.View.OnClickListener clickListener;

    /**
     * Held here because VerificationBinding exposes only the image view; it fills slot 1.
     */
    private final androidx.appcompat.widget.AppCompatButton actionButton;
    private long mDirtyFlags = -1L;
    static {
        // Slots 0 and 1 (the root and the action button) are found by their binding tags.
        sViewIds.put(R.id.imageView4, 2);
    }
    public VerificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewIds));
    }

    @Override
    public void setVerificationView(ProfileVerificationInProcessView verificationView) {
        this.verificationView = verificationView;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final void onClick(int viewId, View v) {
        // viewId is not checked because this binding creates only one listener, numbered 1. A null
        // view drops the tap.
        ProfileVerificationInProcessView viewModel = this.verificationView;

        boolean variableNotNull = (viewModel != null);
        if (variableNotNull) {
            viewModel.onActionClick();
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

        // Set by invalidateAll; attaches the single listener to the action button.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(this.clickListener);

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
    private VerificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton = (androidx.appcompat.widget.AppCompatButton) bindings[1];
        this.actionButton.setTag(null);
        setRootTag(root);
        // The number 1 reaches onClick, which does not switch on it.
        this.clickListener = new ClickHandler(this, 1);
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
