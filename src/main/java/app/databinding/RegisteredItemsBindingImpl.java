/*
 * Binds a layout of two linear layouts, the root and an inner one, to RegisteredItemsBinding. With
 * no variables in the layout, a binding pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import de.garlania.yocutiegoogle.R;

public class RegisteredItemsBindingImpl extends RegisteredItemsBinding {

  private static final ViewDataBinding.IncludedLayouts includes;

  /**
   * The single id fills slot 1; slot 0 is the root.
   */
  private static final SparseIntArray viewIds;
  static {
    includes = null;
    viewIds = new SparseIntArray();
    viewIds.put(R.id.registredItems, 1);
  }

  private long dirtyFlags = -1;

  public RegisteredItemsBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root) {
    // Two slots: the root and the inner layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2,
        includes, viewIds));
  }

  private RegisteredItemsBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout)bindings[0],
        (LinearLayout)bindings[1]);
    // Clears the root's tag before setRootTag attaches this binding to the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // There is nothing to bind, so the pass only marks the binding clean.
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

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This is the only bit used. Any non-zero value makes hasPendingBindings report true.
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
