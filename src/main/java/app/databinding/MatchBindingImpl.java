/*
 * Concrete binding for the match screen. It maps the layout's views and wires the back button and
 * the main button to the MatchActivity variable through two ClickHandler listeners. Bit 0x2, set
 * by invalidateAll, makes executeBindings attach the listeners. Bit 0x1, set by setActivity, needs
 * no view work because each click reads the current activity when it happens. Clicks that arrive
 * before an activity is set are ignored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import de.garlania.almerioV2.ui.main.MatchActivity;
import de.garlania.yocutiegoogle.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class MatchBindingImpl extends MatchBinding implements ClickHandler.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 3 to 6 come from these ids. Slots 0 to 2 hold the root and the two button views, found
    // through layout tags that are cleared below.
    sViewsWithIds.put(R.id.appCompatTextView, 3);
    sViewsWithIds.put(R.id.lblMatchDescription, 4);
    sViewsWithIds.put(R.id.matchImage, 5);
    sViewsWithIds.put(R.id.constraintLayout2, 6);
  }

  private final ConstraintLayout rootLayout;

  private final View.OnClickListener mCallback1;

  private final View.OnClickListener mCallback2;

  private long mDirtyFlags = -1;

  public MatchBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private MatchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[3]
        , (AppCompatButton) bindings[2]
        , (ConstraintLayout) bindings[6]
        , (ImageButton) bindings[1]
        , (AppCompatTextView) bindings[4]
        , (CircleImageView) bindings[5]
        );
    this.button.setTag(null);
    this.backButton.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new ClickHandler(this, 1);
    // Together with the handler above, this gives source ids 1 and 2. onClick maps 1 to closing
    // the activity and 2 to opening the chat.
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
  public void setActivity(MatchActivity activity) {
    this.mActivity = activity;
    synchronized(this) {
      // Example: with the flags at 0 after the first pass, this makes them 1, so the next
      // executeBindings finds 1 & 0x2 == 0 and leaves the listeners alone.
      mDirtyFlags |= 1L;
    }
    // Tells property-change callbacks registered on this binding that field id 5 changed.
    notifyPropertyChanged(5);
    super.requestRebind();
  }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter running during the pass
        // marks the binding again for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.button.setOnClickListener(mCallback2);
            this.backButton.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                MatchActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;

                // The field is read once into a local, so the null check and the call use the same
                // reference even if setActivity runs between them.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.close();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                MatchActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.openChat();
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
