/*
 * Binds the password layout, whose only bound content is an included text-input layout held as a
 * child binding. The constructor collects the root and the child binding into a two-slot array,
 * registers the child with setContainedBinding and calls invalidateAll. That marks bit 0x4 here
 * and invalidates the child too. When 0x4 is set, executeBindings gives the child its hint and
 * label from string resources, then always runs the child's own pending bindings. setRegistration
 * only stores its argument and schedules nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.garlania.almerioV2.ui.registration.email.fragments.PasswordInputEmailRegistration;
import de.garlania.yocutiegoogle.R;

public class PasswordInputEmailBindingImpl extends PasswordInputEmailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    // 0x4: hint and label of the included input still to be set
    private long mDirtyFlags = -1L;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The include sits inside slot 0, the root, and its binding, created from
        // R.layout.item_text_input, goes to slot 1.
        sIncludes.setIncludes(0, new String[]{"item_text_input"}, new int[]{1}, new int[]{R.layout.item_text_input});
        sViewsWithIds = null;
    }

    public PasswordInputEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PasswordInputEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved and handed to the superclass as the local field count.
        super(bindingComponent, root, 1
            , (TextInputBindingBase) bindings[1]
            );
        // Registers the child with this binding, so a rebind the child requests runs through this
        // one.
        setContainedBinding(this.inputLayout);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated as well, so both bindings have work pending.
        this.inputLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, since this binding's executeBindings
        // is what runs it.
        if (this.inputLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Set on the first pass after construction or invalidateAll; the strings are looked up
        // through getRoot().getResources() on each such pass.
        if ((dirtyFlags & 0x4L) != 0) {

            this.inputLayout.setHint(getRoot().getResources().getString(R.string.email_registration_password_hint));
            this.inputLayout.setText(getRoot().getResources().getString(R.string.email_registration_password_label));
        }
        // Runs on every pass, so the child's changes are applied even when this binding's own
        // flags are 0.
        ViewDataBinding.executeBindingsOn(this.inputLayout);
    }

    @Override
    public void setRegistration(@Nullable PasswordInputEmailRegistration Registration) {
        // No dirty bit or rebind follows, so executeBindings does not react to this value.
        this.registration = Registration;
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
