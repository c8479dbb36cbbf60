/*
 * Concrete binding for the gender and looking-for layout; it only resolves views and has no
 * expressions to evaluate. The constructor maps the layout's views into a 10-slot array, passes
 * nine of them to the base, tags the root and calls invalidateAll. The dirty flags keep
 * hasPendingBindings true until executeBindings clears them, but executeBindings writes nothing to
 * the views, and setFragment only stores the fragment without requesting a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.garlania.yocutiegoogle.R;

public class GenderLookingInputBindingImpl extends GenderLookingInputBindingBase  {

    
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtTitle, 1);
        sViewsWithIds.put(R.id.radioGroup, 2);
        sViewsWithIds.put(R.id.rbIMale, 3);
        sViewsWithIds.put(R.id.rbIFemale, 4);
        sViewsWithIds.put(R.id.imageView2, 5);
        sViewsWithIds.put(R.id.txtTitle2, 6);
        sViewsWithIds.put(R.id.rbLMale, 7);
        sViewsWithIds.put(R.id.rbLFemale, 8);
        sViewsWithIds.put(R.id.rbLBoth, 9);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    public GenderLookingInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 10 is the array size: slot 0 for the root plus the nine ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private GenderLookingInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes views in its own parameter order, not in slot order; for
        // example, the image in slot 5 is passed first and the radio group in slot 2 second.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RadioGroup) bindings[2]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        // The root's tag is cleared, and setRootTag then marks the root as belonging to this
        // binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the no-variable flag from the mapping below; setting only this flag marks
                // the next pass as a full pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setFragment(de.garlania.almerioV2.ui.registration.email.fragments.GenderLookingInputEmailRegistration Fragment) {
        // Unlike the other setters in this package, this one sets no dirty flag and requests no
        // rebind; executeBindings never reads the fragment.
        this.mFragment = Fragment;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, this only clears the flags, which turns hasPendingBindings
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field or included binding is watched for changes here.
        return false;
    }

    /**
     * Returning false reports that no variable id is handled here.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids; its variables are set through the setters.
        return false;
    }
}
