/*
 * Wires the cancel and submit texts of the report layout to a ProfileReportView. The constructor
 * takes an array of root views, which mapBindings scans into a four-slot array, and passes
 * roots[0] on as the binding root. invalidateAll sets bit 0x2, and executeBindings answers it by
 * attaching code 1 to cancelText and code 2 to submitText. onClick forwards those codes to the
 * view held in mReportView at click time. For that reason setReportView only needs bit 0x1 and
 * never reattaches listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import callback.ClickHandler;
import de.garlania.almerioV2.ui.views.profile.browse.ProfileReportView;
import de.garlania.yocutiegoogle.R;

public class ProfileReportBindingImpl extends ProfileReportBinding implements ClickHandler.ClickCallback {
  private static final IncludedLayouts sIncludes = null;

  /**
   * Only the user id text is found by id, in slot 3. Slots 0 to 2 are found through their layout
   * tags.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.txtUserId, 3);
  }

  // views
  private final LinearLayout mboundView0;

  // listeners
  private final View.OnClickListener mCallback9;

  private final View.OnClickListener mCallback10;

  // general
  private long mDirtyFlags = -1L;

  public ProfileReportBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
    // Four slots: 0 is the root LinearLayout, 1 is cancel, 2 is submit and 3 is the user id.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
  }

  private ProfileReportBindingImpl(DataBindingComponent bindingComponent, View[] roots,
      Object[] bindings) {
    // roots[0] is passed to ViewDataBinding as the root. setRootTag below tags every root in the
    // array.
    super(bindingComponent, roots[0], 0
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[3]
        );
    this.submitText.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.cancelText.setTag(null);
    setRootTag(roots);
    // Code 1 is wired to cancelText and calls onCancelClick. Code 2 is wired to submitText and calls onReportClick.
    this.mCallback9 = new ClickHandler(this, 1);
    this.mCallback10 = new ClickHandler(this, 2);
    invalidateAll();
  }

  @Override
  public void setReportView(ProfileReportView ReportView) {
    this.mReportView = ReportView;
    synchronized(this) {
      // Bit 0x1 marks the view change. executeBindings tests only 0x2, so this change alone does
      // not reattach listeners.
      mDirtyFlags |= 0x1L;
    }
    // 9 is the same variable id that setVariable checks.
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public final void onClick(int code, View view) {
    // reportView != null
    boolean reportViewJavaLangObjectNull = false;
    // reportView
    ProfileReportView reportView = this.mReportView;



    // Clicks made before setReportView, or after it is set to null, do nothing.
    reportViewJavaLangObjectNull = (reportView) != (null);
    if (reportViewJavaLangObjectNull) {



      switch(code) {
        case 1: {
          reportView.onCancelClick();
          break;
        }
        case 2: {
          reportView.onReportClick();
          break;
        }
      }
    }
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and zeroed under the lock. A change arriving during the pass sets new bits
    // and schedules another pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: the initial flags of -1 include bit 0x2, so the first pass attaches both listeners.
    // A later pass with flags of 1 attaches nothing.
    if ((dirtyFlags & 0x2L) != 0) {
      this.submitText.setOnClickListener(this.mCallback10);
      this.cancelText.setOnClickListener(this.mCallback9);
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
      // Assigning 2 drops a pending 0x1 bit, which executeBindings never reads.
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
    // For id 9, a value of the wrong type throws ClassCastException. Other ids return false.
    if (9 == variableId) {
      setReportView((ProfileReportView) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

}
