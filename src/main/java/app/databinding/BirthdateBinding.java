/*
 * Binds the birthdate input layout, a label and a date picker under a root constraint layout, and
 * holds a registration fragment as its variable. The constructor maps three view slots, passes the
 * picker and label to the base class, then invalidates to schedule the first rebind. No expression
 * reads the fragment, so executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.garlania.almerioV2.ui.registration.email.fragments.BirthdateInputEmailRegistration;
import de.garlania.yocutiegoogle.R;

public class BirthdateBinding extends BirthdateInputBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots of the array mapBindings returns; slot 0 is the root, so the label
     * lands in slot 1 and the picker in slot 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtLabel, 1);
        sViewsWithIds.put(R.id.birthDate, 2);
    }
    /**
     * Starts at -1, with every bit dirty, until the constructor's invalidateAll overwrites it with
     * 0x2.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout root;

    public BirthdateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the label and the picker; the count must exceed the highest index
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BirthdateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (DatePicker) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        // initialize components
        this.root = (ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping is done; setRootTag then stores this binding on the
        // root so it can be found from the view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
        
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2;
        }
        requestRebind();
    }
    @Override
    public void setFragment(@Nullable BirthdateInputEmailRegistration fragment) {
        // Only stores the fragment; no flag is set and no rebind is requested, since nothing reads
        // it.
        this.mFragment = fragment;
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
