/*
 * Connects the body type screen's buttons to a BodyTypeActivity. The constructor finds the views,
 * creates two ClickHandler listeners with codes 1 and 2, and calls invalidateAll, which sets dirty
 * bit 0x2 and requests a rebind. executeBindings then attaches code 2 to the save button and code
 * 1 to the close button. onClick reads mBodyTypeActivity at click time, so setting the activity
 * later (bit 0x1) needs no new listeners. Every change to mDirtyFlags after construction happens
 * under synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.NumberPicker;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import callback.ClickHandler;
import de.garlania.almerioV2.ui.optional.BodyTypeActivity;
import de.garlania.yocutiegoogle.R;

public class BodyTypeBindingImpl extends BodyTypeBinding implements ClickHandler.ClickCallback {
  private static final IncludedLayouts sIncludes = null;

  /**
   * Maps layout view ids to slots in the array that mapBindings fills. Slots 0 to 2 are not listed
   * here; mapBindings finds those views through their layout tags.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.appCompatTextView, 3);
    sViewsWithIds.put(R.id.appCompatTextView2, 4);
    sViewsWithIds.put(R.id.imgLogo, 5);
    sViewsWithIds.put(R.id.bodyTypePicker, 6);
    sViewsWithIds.put(R.id.constraintLayout2, 7);
  }

  // views
  private final ConstraintLayout mboundView0;

  // listeners
  private final View.OnClickListener mCallback1;

  private final View.OnClickListener mCallback2;

  // general
  private long mDirtyFlags = -1L;

  public BodyTypeBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 8 is the size of the bindings array, with slots 0 through 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private BodyTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // Each slot is cast to the type the superclass constructor expects. For example, slot 2 is the
    // save button and slot 1 is the close button. A view of another type throws
    // ClassCastException.
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[4]
        , (NumberPicker) bindings[6]
        , (AppCompatButton) bindings[2]
        , (ImageButton) bindings[1]
        , (ConstraintLayout) bindings[7]
        , (ImageView) bindings[5]
        );
    // Clears the layout markers mapBindings used to find these views, so the views' tags are free
    // afterwards.
    this.saveButton.setTag(null);
    this.closeButton.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The integer is the code onClick later receives: 1 for close and 2 for save.
    this.mCallback1 = new ClickHandler(this, 1);
    this.mCallback2 = new ClickHandler(this, 2);
    invalidateAll();
  }

  @Override
  public void setBodyTypeActivity(BodyTypeActivity BodyTypeActivity) {
    this.mBodyTypeActivity = BodyTypeActivity;
    synchronized(this) {
      // Bit 0x1 records the activity change. executeBindings does not test this bit, because the
      // listeners read mBodyTypeActivity only when clicked.
      mDirtyFlags |= 0x1L;
    }
    // 5 is the same variable id that setVariable accepts.
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public final void onClick(int code, View view) {
    // bodyTypeActivity
    BodyTypeActivity bodyTypeActivity = this.mBodyTypeActivity;
    // bodyTypeActivity != null
    boolean bodyTypeActivityJavaLangObjectNull = false;



    // If no activity is set, clicks are ignored instead of throwing.
    bodyTypeActivityJavaLangObjectNull = (bodyTypeActivity) != (null);
    if (bodyTypeActivityJavaLangObjectNull) {



      // Codes other than 1 and 2 match no case and do nothing.
      switch(code) {
        case 1: {
          bodyTypeActivity.onCloseClick();
          break;
        }
        case 2: {
          bodyTypeActivity.onSaveClick();
          break;
        }
      }
    }
  }

  @Override
  protected void executeBindings() {
    // Copies and clears the flags under the lock. A change made during this pass then sets fresh
    // bits and schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Listeners are attached only on a full invalidation (bit 0x2). For example, flags of -1 or 2
    // pass this test, but flags of 1, from setBodyTypeActivity alone, do not.
    if ((dirtyFlags & 0x2L) != 0) {
      this.saveButton.setOnClickListener(this.mCallback2);
      this.closeButton.setOnClickListener(this.mCallback1);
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
      // Assigns instead of ORing, which drops any pending 0x1 bit. executeBindings never reads
      // that bit.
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
    boolean variableSet = true;
    // Unknown ids return false, so the caller can tell the variable was not used. For id 5, a
    // value of the wrong type throws ClassCastException.
    if (5 == variableId) {
      setBodyTypeActivity((BodyTypeActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

}
