/*
 * Concrete binding for the gender edit layout. Five child views are found by id and the root
 * ConstraintLayout by its layout tag, and all are passed to the parent constructor. It has no
 * variable and binds no expressions, so its dirty flag only covers the first, empty binding pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.garlania.yocutiegoogle.R;

public class GenderEditBinding extends AbstractGenderEditBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imgIcon, 1);
    sViewsWithIds.put(R.id.lblTitle, 2);
    sViewsWithIds.put(R.id.radioGroup, 3);
    sViewsWithIds.put(R.id.rbIMaleEdit, 4);
    sViewsWithIds.put(R.id.rbIFemaleEdit, 5);
  }

  private long mDirtyFlags = -1;

  public GenderEditBinding(DataBindingComponent bindingComponent, View root) {
    // Six slots: slot 0 is the root, and slots 1 to 5 come from the ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private GenderEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 5 holds rbIFemaleEdit and slot 4 holds rbIMaleEdit, matching the parent's
    // female-then-male parameter order. The root in slot 0 becomes rootLayout.
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2], (RadioGroup) bindings[3], (AppCompatRadioButton) bindings[5], (AppCompatRadioButton) bindings[4], (ConstraintLayout) bindings[0]);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough because there is no variable that needs a flag of its own.
        mDirtyFlags = 1L;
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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
