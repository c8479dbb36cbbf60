/*
 * Binds a profile info row layout to the fields of ProfileInfoRowBinding. The layout has no
 * variables or expressions, so each binding pass only resets the dirty flag. Construction maps the
 * views, clears the root's tag and requests the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.garlania.yocutiegoogle.R;

public class ProfileInfoRowBindingImpl extends ProfileInfoRowBinding {

  private static final ViewDataBinding.IncludedLayouts includes;

  /**
   * These ids fill slots 1 to 4; slot 0, the root, is passed on as rootLayout.
   */
  private static final SparseIntArray viewIds;
  static {
    includes = null;
    viewIds = new SparseIntArray();
    viewIds.put(R.id.imgIcon, 1);
    viewIds.put(R.id.lblTitle, 2);
    viewIds.put(R.id.lblValue, 3);
    viewIds.put(R.id.btnEdit, 4);
  }

  /**
   * The initial -1 keeps the binding pending until the constructor's invalidateAll sets 0x1.
   */
  private long dirtyFlags = -1;

  public ProfileInfoRowBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
        includes, viewIds));
  }

  private ProfileInfoRowBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatButton)bindings[4],
        (AppCompatImageView)bindings[1], (AppCompatTextView)bindings[2],
        (AppCompatTextView)bindings[3], (ConstraintLayout)bindings[0]);
    // rootLayout is the field the superclass constructor has just set from slot 0.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  /**
   * Sets the single flag and schedules a pass. executeBindings then clears it, so
   * hasPendingBindings returns false until the next call.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 0x1L;
    }
    requestRebind();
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
