/*
 * Binds the gender selection layout without any expressions. mapBindings places the root and six
 * views found by id into a seven-slot array, and the constructor hands them to
 * GenderSelectBinding. The dirty flags only track whether a pass is pending. executeBindings just
 * clears them, so a binding pass never changes a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import de.garlania.yocutiegoogle.R;

public class GenderSelectBindingImpl extends GenderSelectBinding {
  private static final IncludedLayouts sIncludes = null;

  /**
   * Ids map to slots 1 to 6. Slot 0 is the root, which mapBindings takes from the root view
   * itself.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.imgIcon, 1);
    sViewsWithIds.put(R.id.lblTitle, 2);
    sViewsWithIds.put(R.id.btnHide, 3);
    sViewsWithIds.put(R.id.radioGroup, 4);
    sViewsWithIds.put(R.id.rbIMaleEdit, 5);
    sViewsWithIds.put(R.id.rbIFemaleEdit, 6);
  }

  // general
  private long mDirtyFlags = -1L;

  public GenderSelectBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private GenderSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // Slot 6 (rbIFemaleEdit) goes to femaleRadio and slot 5 (rbIMaleEdit) goes to maleRadio,
    // following the constructor's parameter order.
    super(bindingComponent, root, 0
        , (AppCompatButton) bindings[3]
        , (AppCompatImageView) bindings[1]
        , (AppCompatTextView) bindings[2]
        , (RadioGroup) bindings[4]
        , (AppCompatRadioButton) bindings[6]
        , (AppCompatRadioButton) bindings[5]
        , (ConstraintLayout) bindings[0]
        );
    // The root is the only mapped view not found by id, so it is the only tag cleared.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized(this) {
      // Bit 1 is the only flag this binding uses, and it only marks a pass as pending.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      // This binding defines no variables, so every id is rejected.
      return false;
  }
}
