/*
 * Binds a layout whose root view is a LoginView and passes that view to LoginBinding as its single
 * view. mapBindings fills a one-slot array, and the constructor clears the root's tag and requests
 * a first pass. executeBindings only resets the dirty flags, because there are no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import de.garlania.almerioV2.ui.views.login.LoginView;

public class LoginViewBindingImpl extends LoginBinding {
  private static final IncludedLayouts sIncludes = null;

  /**
   * Null because no views are looked up by id. Slot 0 comes from the root view.
   */
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public LoginViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private LoginViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // Slot 0 must be a LoginView. Any other root type throws ClassCastException here.
    super(bindingComponent, root, 0, (LoginView) bindings[0]
        );
    this.loginView.setTag(null);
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
