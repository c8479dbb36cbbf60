/*
 * Binds a privacy settings layout, a constraint root holding one recycler view, and keeps the
 * SettingsPrivacy object given to it. There are no expressions, so a binding pass only clears the
 * dirty flag. The constructor maps the two slots, clears the root's tag, links the root and
 * schedules the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.garlania.almerioV2.ui.settings.SettingsPrivacy;
import de.garlania.yocutiegoogle.R;

public class SettingsPrivacyBindingImpl extends AbstractSettingsPrivacyBinding {

  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewIds;
  static {
    includes = null;
    viewIds = new SparseIntArray();
    viewIds.put(R.id.recyclerView, 1);
  }

  private long dirtyFlags = -1;
  private final ConstraintLayout rootLayout;

  public SettingsPrivacyBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2,
        includes, viewIds));
  }

  private SettingsPrivacyBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    // Only the recycler view goes to the superclass; the root is kept in this class's own field.
    super(bindingComponent, root, 0, (RecyclerView)bindings[1]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setPrivacySettings(final SettingsPrivacy privacySettings) {
    // Stores the object only. No dirty bit or rebind follows, so the layout does not change when
    // it is set.
    this.privacySettings = privacySettings;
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

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // executeBindings never tests this bit and resets all bits to 0.
      this.dirtyFlags = 0x2L;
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
