/*
 * Binds the forgot-password screen layout by finding the submit and back buttons, a title, an
 * image and an included text-input binding, then wiring the two buttons to the activity held in
 * the activity field. A long bit mask, guarded by the object's own lock, records what must be
 * redone: 0x1 for a change in the included input, 0x2 for a new activity and 0x4 for a full
 * invalidation. Each setter or invalidation sets a bit and asks for a rebind. executeBindings then
 * snapshots and clears the mask, does only the 0x4 work, and always passes the pass on to the
 * included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import de.garlania.almerioV2.ui.login.ForgotPasswordActivity;
import de.garlania.yocutiegoogle.R;

public class ForgotPasswordBindingImpl extends ForgotPasswordBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots in all; slot 0, the root, contains the included item_text_input layout, whose
        // binding is placed in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"item_text_input"}, new int[]{3}, new int[]{de.garlania.yocutiegoogle.R.layout.item_text_input});
        // Views located by id rather than by binding tag: the title goes to slot 4 and the image
        // to slot 5, while slots 1 and 2 hold the back and submit buttons.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtTitle, 4);
        sViewsWithIds.put(R.id.imageView, 5);

    }

    // views
    private final ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;


    /**
     * Starts with every bit set; the constructor's call to invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ForgotPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
                sIncludes, sViewsWithIds));
    }
    private ForgotPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves local field 0 for the included input binding, which
        // setContainedBinding registers below.
        super(bindingComponent, root, 1
                , (Button) bindings[2]
                , (ImageButton) bindings[1]
                , (ImageView) bindings[5]
                , (TextInputBindingBase) bindings[3]
                , (TextView) bindings[4]
        );
        this.submitButton.setTag(null);
        this.backButton.setTag(null);
        // Makes the input binding a child, so that its property changes reach onFieldChange as
        // local field 0.
        setContainedBinding(this.inputField);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        mCallback1 = new ClickHandler(this, 1);
        // invalidate all binding expressions
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if any bit of this binding is set or if the included binding still
        // has work queued.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.inputField.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops any pending 0x1 or 0x2 bit; executeBindings acts
            // only on 0x4 anyway.
            mDirtyFlags = 4L;
        }
        // The included binding is invalidated as well, so that its views refresh in the same pass.
        this.inputField.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return inputField(((TextInputBindingBase) variable), fieldId);
        }
        return false;
    }
    private boolean inputField(TextInputBindingBase inputField, int fieldId) {
        // Only fieldId 0 sets 0x1 and returns true so that a rebind is scheduled; any other field
        // id is ignored.
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 5 is the only one this layout accepts; returning false for any other id
        // tells the caller that this binding has no such variable.
        switch(variableId) {
            case 5 :
                setActivity((ForgotPasswordActivity) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable ForgotPasswordActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Bit 0x2 has no branch in executeBindings, so no view changes; the click handlers
            // read the activity field at click time instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Source 1 is the back button and source 2 is the submit button, matching the listeners
        // attached in executeBindings.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                ForgotPasswordActivity activity = this.activity;


                // The field was copied into a local first, so a concurrent setActivity cannot
                // change it between this check and the call; with no activity the click does
                // nothing.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onBackClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                ForgotPasswordActivity activity = this.activity;


                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onSubmitClick();
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        android.content.res.Resources inputFieldAndroidResources = null;
        java.lang.String inputFieldAndroidResourcesLoginHintEmail = null;
        android.content.res.Resources inputFieldAndroidResources1 = null;
        java.lang.String inputFieldAndroidResourcesLoginLabelEmail = null;
        // The mask is snapshotted and cleared under the lock, so bits set while this pass runs are
        // kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the mask is 0x4, so the listeners and texts are set;
        // after only setActivity the mask is 0x2, 0x2 & 0x4 is 0, and this block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {
            this.submitButton.setOnClickListener(mCallback2);
            this.backButton.setOnClickListener(mCallback1);
            // The hint and the text for the input field both come from the string resources of the
            // root view.
            inputFieldAndroidResources = getRoot().getResources();
            inputFieldAndroidResourcesLoginHintEmail = inputFieldAndroidResources.getString(de.garlania.yocutiegoogle.R.string.login_hint_email);
            this.inputField.setHint(inputFieldAndroidResourcesLoginHintEmail);
            inputFieldAndroidResources1 = getRoot().getResources();
            inputFieldAndroidResourcesLoginLabelEmail = inputFieldAndroidResources1.getString(de.garlania.yocutiegoogle.R.string.login_label_email);
            this.inputField.setText(inputFieldAndroidResourcesLoginLabelEmail);
        }
        // Runs any pending work in the included binding, whatever this binding's own mask held.
        ViewDataBinding.executeBindingsOn(this.inputField);
    }
}
