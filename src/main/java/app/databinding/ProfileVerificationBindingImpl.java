/*
 * Binds the profile verification layout to a ProfileVerificationView so that tapping its button
 * calls onButtonClick on the current view object. The constructor maps three slots (the root, the
 * button and one text view), passes the button and text view to the superclass, creates one click
 * handler and calls invalidateAll. That sets bit 0x2, and the next executeBindings attaches the
 * handler to button. setVerificationView afterwards sets only bit 0x1, as the handler looks up
 * mVerificationView each time it fires.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import de.garlania.almerioV2.ui.views.profile.single.ProfileVerificationView;
import de.garlania.yocutiegoogle.R;

public class ProfileVerificationBindingImpl extends ProfileVerificationBinding implements callback.ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    @NonNull
    private final View.OnClickListener mCallback;

    // 0x1: bound variable changed, 0x2: click listener not yet set
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slot 2 is found by id; slot 0 (the root) and slot 1 (the button) are not listed
        // here.
        sViewsWithIds.put(R.id.appCompatTextView6, 2);
    }

    public ProfileVerificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ProfileVerificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        // Clears the binding tag on button. The text view in slot 2 was found by id and is not
        // touched.
        this.button.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        this.mCallback = new callback.ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the starting all-bits value -1L with only the listener bit.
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
    public void setVerificationView(@Nullable ProfileVerificationView VerificationView) {
        this.mVerificationView = VerificationView;
        synchronized(this) {
            // executeBindings does not test bit 0x1; it only makes hasPendingBindings report true
            // until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // verificationView != null
        boolean verificationViewJavaLangObjectNull = false;
        // verificationView
        ProfileVerificationView verificationView = this.mVerificationView;



        // A click before any view object is set, or after it is set to null, does nothing.
        verificationViewJavaLangObjectNull = (verificationView) != (null);
        if (verificationViewJavaLangObjectNull) {




            verificationView.onButtonClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: flags of 0x2 on the first pass attach mCallback. Flags of 0x1 from a lone
        // setVerificationView give 0x1 & 0x2 = 0, and the listener stays as it is.
        if ((dirtyFlags & 0x2L) != 0) {

            this.button.setOnClickListener(mCallback);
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
