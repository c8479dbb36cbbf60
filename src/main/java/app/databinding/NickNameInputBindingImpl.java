/*
 * Binds the nickname input fragment's layout, whose only child binding is an included text input.
 * The constructor maps two slots, the root and the include, and registers the include as a
 * contained binding. invalidateAll and hasPendingBindings cover both this binding and the include.
 * On a full invalidation each pass sets the include's hint and text from string resources, then
 * runs the include's own pending bindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.garlania.yocutiegoogle.R;

public class NickNameInputBindingImpl extends NickNameInputBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // Layout slot 0 includes item_text_input, whose binding goes to slot 1 of the mapped
        // array.
        sIncludes.setIncludes(0, new String[] {"item_text_input"}, new int[] {1}, new int[] {R.layout.item_text_input});
        sViewsWithIds = null;
    }

    private long dirtyFlags = -1L;

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public NickNameInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private NickNameInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextInputBindingBase) bindings[1]
        );
        // Registers the include as a child binding, so its rebind requests go through this
        // binding.
        setContainedBinding(this.textInput);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // Invalidates the include too, so a full refresh also redraws its views.
        textInput.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here.
        if (textInput.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setFragment(@Nullable de.garlania.almerioV2.ui.registration.email.fragments.NickNameInputEmailRegistration fragment) {
        // Only stores the fragment: no dirty bit is set and no rebind is requested.
        this.fragment = fragment;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: after invalidateAll the 0x4 bit is set, so the include gets its hint and text
        // from resources; later passes without that bit skip this step.
        if ((dirtyFlags & 0x4L) != 0) {
            this.textInput.setHint(getRoot().getResources().getString(R.string.email_registration_nickname_hint));
            this.textInput.setText(getRoot().getResources().getString(R.string.email_registration_nickname_label));
        }
        // Runs the include's pending bindings in the same pass, after the values above have been
        // pushed into it.
        ViewDataBinding.executeBindingsOn(textInput);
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
