/*
 * Binds an inflated layout made of a linear layout root, a range seek bar, a value label and an
 * inner linear layout, and passes those views to its superclass. The layout has no variables or
 * expressions, so a binding pass only clears the dirty state. The constructor maps the views,
 * clears the root's tag, links the root and schedules the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;

import de.garlania.yocutiegoogle.R;

public class AgeRangeBindingImpl extends AbstractRangeSeekbarBinding {

  private static final ViewDataBinding.IncludedLayouts includes;

  /**
   * Maps each layout id to its slot in the array that mapBindings fills; slot 0 is left for the
   * root.
   */
  private static final SparseIntArray viewIds;
  static {
    includes = null;
    viewIds = new SparseIntArray();
    viewIds.put(R.id.linearLayout, 1);
    viewIds.put(R.id.lblAgeValue, 2);
    viewIds.put(R.id.barAge, 3);
  }

  /**
   * Starts with every bit set, so the binding counts as pending until invalidateAll replaces the
   * value with 0x1.
   */
  private long dirtyFlags = -1;
  private final LinearLayout rootLayout;

  public AgeRangeBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4,
        includes, viewIds));
  }

  private AgeRangeBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    // Each cast must match the view type in the layout, or it throws ClassCastException.
    super(bindingComponent, root, 0, (CrystalRangeSeekbar)bindings[3],
        (AppCompatTextView)bindings[2], (LinearLayout)bindings[1]);
    this.rootLayout = (LinearLayout) bindings[0];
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
