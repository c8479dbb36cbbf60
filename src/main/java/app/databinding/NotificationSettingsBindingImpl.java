/*
 * Concrete binding for the notification settings layout. It maps the tab view and the settings
 * RecyclerView by id and the root ConstraintLayout by its layout tag, hands the two children to
 * the parent, and registers itself on the root. It has no variable, so its one dirty bit only
 * covers the initial, empty binding pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.garlania.almerioV2.ui.views.settings.NotificationSettingsTabView;
import de.garlania.yocutiegoogle.R;

public class NotificationSettingsBindingImpl extends NotificationSettingsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 1 holds the tab view and slot 2 the RecyclerView, the order in which the parent
    // constructor takes them.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.notificationSettingsTabView, 1);
    sViewsWithIds.put(R.id.rvNotificationsSettings, 2);
  }

  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1;

  public NotificationSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Three slots: the root in slot 0 plus the two ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private NotificationSettingsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (NotificationSettingsTabView) bindings[1],
        (RecyclerView) bindings[2]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
        // There is nothing to bind. Clearing the flags makes hasPendingBindings return false after
        // the first pass.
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
