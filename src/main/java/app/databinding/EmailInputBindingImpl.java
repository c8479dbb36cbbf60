/*
 * Concrete binding for the email input layout: it maps the root view and one included text-input
 * layout, then on a rebind fills that input's hint and label from string resources. mDirtyFlags
 * records what needs redoing. invalidateAll sets the base bit and also invalidates the included
 * binding. executeBindings clears the bits under the lock, pushes the strings, then runs the
 * child's own bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.garlania.almerioV2.ui.registration.email.fragments.EmailInputEmailRegistration;
import de.garlania.yocutiegoogle.R;

public class EmailInputBindingImpl extends EmailInputBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two slots: index 0 is the root, whose included item_text_input lands at index 1 of the
        // bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"item_text_input"},
            new int[] {1},
            new int[] {R.layout.item_text_input});
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public EmailInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns a 2-element array indexed as sIncludes
        // describes, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private EmailInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextInputBindingBase) bindings[1]
            );
        // Registers the included binding as a child of this one, so its rebinds are tied to this
        // parent.
        setContainedBinding(this.emailInput);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L is the only bit executeBindings tests, so a full invalidate re-applies both
                // strings.
                mDirtyFlags = 0x4L;
        }
        emailInput.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emailInput.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setRegistration(EmailInputEmailRegistration Registration) {
        this.registration = Registration;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.emailInput.setHint(getRoot().getResources().getString(R.string.email_registration_email_hint));
            this.emailInput.setText(getRoot().getResources().getString(R.string.email_registration_email_label));
        }
        // Runs the included binding's pending work after its hint and text are set, so it shows
        // them in the same pass.
        executeBindingsOn(emailInput);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 2 (0x4L): null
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
