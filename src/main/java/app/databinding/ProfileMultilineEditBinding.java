/*
 * Concrete binding for the multiline profile edit screen. It maps the title, edit field and a
 * ConstraintLayout by id, finds the root, the done button and a back button through layout tags,
 * and connects the two buttons to the ProfileMultilineEditActivity through ClickHandler listeners.
 * invalidateAll sets bit 0x2, which makes executeBindings attach those listeners. setEditActivity
 * sets bit 0x1, which needs no view work because each click reads the activity field at that
 * moment. A click before the activity is set does nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import de.garlania.almerioV2.ui.profile.edit.ProfileMultilineEditActivity;
import de.garlania.yocutiegoogle.R;

public class ProfileMultilineEditBinding extends AbstractProfileMultilineEditBinding implements ClickHandler.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The view with id constraintLayout2 lands in slot 5 and is handed to the parent as
    // rootLayout3. The root in slot 0 is kept here as rootLayout.
    sViewsWithIds.put(R.id.txtEditTitle, 3);
    sViewsWithIds.put(R.id.txtEdit, 4);
    sViewsWithIds.put(R.id.constraintLayout2, 5);
  }

  private final ConstraintLayout rootLayout;

  /**
   * The parent class has no field for this view, so this binding keeps its own reference in order
   * to attach the back listener.
   */
  private final ImageButton backButton;

  private final View.OnClickListener mCallback1;

  private final View.OnClickListener mCallback2;

  private long mDirtyFlags = -1;

  public ProfileMultilineEditBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ProfileMultilineEditBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the parent's order: the done button from slot 2, then slot 5, the edit
    // field from slot 4 and the title from slot 3.
    super(bindingComponent, root, 0, (AppCompatButton) bindings[2], (ConstraintLayout) bindings[5], (AppCompatEditText) bindings[4], (AppCompatTextView) bindings[3]);
    this.btDone.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.backButton = (ImageButton) bindings[1];
    this.backButton.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new ClickHandler(this, 1);
    // Together with the handler above, this gives source ids 1 and 2. Id 1 goes on the back button
    // and leads to finishWithTransition; id 2 goes on the done button and leads to
    // submitMultiline.
    mCallback2 = new ClickHandler(this, 2);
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
  public void setEditActivity(ProfileMultilineEditActivity editActivity) {
    this.editActivity = editActivity;
    synchronized(this) {
      mDirtyFlags |= 1L;
    }
    // Notifies property-change callbacks on this binding with field id 5 before the rebind is
    // scheduled.
    notifyPropertyChanged(5);
    super.requestRebind();
  }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock means a setter that runs during this pass marks the binding
            // again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: the constructor leaves the flags at 2, so the first pass attaches both
        // listeners. A later setEditActivity leaves 1, and 1 & 0x2 is 0, so the listeners stay as
        // they are.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btDone.setOnClickListener(mCallback2);
            this.backButton.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                ProfileMultilineEditActivity editActivity = this.editActivity;
                // editActivity != null
                boolean editActivityJavaLangObjectNull = false;

                // The field was read once into a local, so this check and the call below see the
                // same activity.
                editActivityJavaLangObjectNull = (editActivity) != (null);
                if (editActivityJavaLangObjectNull) {
                    editActivity.finishWithTransition();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ProfileMultilineEditActivity editActivity = this.editActivity;
                // editActivity != null
                boolean editActivityJavaLangObjectNull = false;

                editActivityJavaLangObjectNull = (editActivity) != (null);
                if (editActivityJavaLangObjectNull) {
                    editActivity.submitMultiline();
                }
                break;
            }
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
