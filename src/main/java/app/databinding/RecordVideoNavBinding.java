/*
 * Concrete binding for the record video top bar. The root ConstraintLayout and the back button are
 * both found through layout tags, and one ClickHandler forwards back-button clicks to the
 * RecordVideoTopNavigationView variable. Bit 0x2 from invalidateAll makes executeBindings attach
 * the listener. Bit 0x1 from setNavigationView only marks the change, since each click reads the
 * current view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import de.garlania.almerioV2.ui.views.profile.video.RecordVideoTopNavigationView;

public class RecordVideoNavBinding extends AbstractRecordVideoNavBinding implements ClickHandler.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private final View.OnClickListener mCallback1;

  private long mDirtyFlags = -1;

  public RecordVideoNavBinding(DataBindingComponent bindingComponent, View root) {
    // No ids are listed, so both slots, the root in 0 and the back button in 1, come from layout
    // tags.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private RecordVideoNavBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (ImageButton) bindings[1], (ConstraintLayout) bindings[0]);
    this.backButton.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new ClickHandler(this, 1);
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
  public void setNavigationView(RecordVideoTopNavigationView navigationView) {
    this.navigationView = navigationView;
    synchronized(this) {
      mDirtyFlags |= 1L;
    }
    // Notifies property-change callbacks on this binding with field id 5.
    notifyPropertyChanged(5);
    super.requestRebind();
  }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is wired on a full rebind only; a new navigation view is picked up at click
        // time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // navigationView != null
        boolean navigationViewJavaLangObjectNull = false;
        // There is one listener, so the source id is never checked. Reading the field once keeps
        // the null check and the call on the same reference. Before setNavigationView is called, a
        // click does nothing.
        RecordVideoTopNavigationView navigationView = this.navigationView;

        navigationViewJavaLangObjectNull = (navigationView) != (null);
        if (navigationViewJavaLangObjectNull) {
            navigationView.onBackClick();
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
