/*
 * Concrete binding for one darling list item. It maps ten child views by id plus the root
 * LinearLayout, hands the children to the parent class, and registers itself on the root. The
 * Darling is only stored: executeBindings just resets the dirty flags, so this binding writes
 * nothing from the Darling into its views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.garlania.almerio.api.model.Darling;
import de.garlania.yocutiegoogle.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class DarlingItemBindingImpl extends DarlingItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the bindings array; slot 0 is left for the root, which is
    // found through its layout tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view, 1);
    sViewsWithIds.put(R.id.itemContainer, 2);
    sViewsWithIds.put(R.id.profileIcv, 3);
    sViewsWithIds.put(R.id.lblName, 4);
    sViewsWithIds.put(R.id.lblYears, 5);
    sViewsWithIds.put(R.id.textView8, 6);
    sViewsWithIds.put(R.id.textView0, 7);
    sViewsWithIds.put(R.id.lblDistance, 8);
    sViewsWithIds.put(R.id.txtAway, 9);
    sViewsWithIds.put(R.id.chatIv, 10);
  }

  private final LinearLayout rootLayout;

  private long mDirtyFlags = -1;

  public DarlingItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Eleven slots: the root plus the ten ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private DarlingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent arguments are taken out of slot order, e.g. chatIv from slot 10 comes first and
    // view from slot 1 comes last. The order must match the parent constructor's parameters.
    super(bindingComponent, root, 0, (ImageView) bindings[10], (LinearLayout) bindings[2], (TextView) bindings[8], (TextView) bindings[4], (TextView) bindings[5], (CircleImageView) bindings[3], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[9], (View) bindings[1]);
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the tag the layout used to locate the root, leaving the view's tag free.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2L;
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
  public void setDarling(Darling darling) {
    // No dirty bit is set and no rebind is requested, since executeBindings never reads the item.
    this.mDarling = darling;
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
