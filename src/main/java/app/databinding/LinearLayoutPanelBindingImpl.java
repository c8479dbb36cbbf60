/*
 * Binds a layout whose only mapped view is its root LinearLayout. The constructor takes slot 0
 * from a one-slot mapBindings array, clears its tag and requests a first pass. executeBindings
 * only clears the dirty flags, because there are no variables or expressions.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

public class LinearLayoutPanelBindingImpl extends LinearLayoutPanelBinding {
  private static final IncludedLayouts sIncludes = null;

  /**
   * Null because no views are looked up by id. The root is found from the root view.
   */
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public LinearLayoutPanelBindingImpl(DataBindingComponent bindingComponent, View root) {
    // One slot: index 0 holds the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private LinearLayoutPanelBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.rootLayout = (LinearLayout) bindings[0];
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
      // Any nonzero value marks a pass as pending. executeBindings clears all bits whatever their
      // value, so 2 behaves here the same as 1.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      return false;
  }

  private final LinearLayout rootLayout;
}
