/*
 * Connects the search filter layout's action button and an image button to a SearchFilterActivity.
 * The constructor maps five slots, keeps the root and the image button privately, creates two
 * ClickHandler listeners and calls invalidateAll, which sets bit 0x2. Only when that bit is
 * present does executeBindings attach code 2 to the action button and code 1 to the image button.
 * onClick forwards code 2 to G0 and code 1 to F0 on the activity held at click time, so
 * setActivity (bit 0x1) never reattaches listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickHandler;
import de.garlania.almerioV2.ui.main.SearchFilterActivity;
import de.garlania.yocutiegoogle.R;

public class SearchFilterActivityBindingImpl extends SearchFilterActivityBinding implements ClickHandler.ClickCallback {
  private static final IncludedLayouts sIncludes = null;

  /**
   * The title and the list are found by id in slots 3 and 4. The root, the image button and the
   * action button, in slots 0 to 2, are found through layout tags.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.appCompatTextView, 3);
    sViewsWithIds.put(R.id.rvItems, 4);
  }

  // views
  private final ConstraintLayout mboundView0;

  /**
   * Not exposed by the base class. Only this binding attaches a click listener to it.
   */
  private final ImageButton mboundView1;

  // listeners
  private final View.OnClickListener mCallback5;

  private final View.OnClickListener mCallback6;

  // general
  private long mDirtyFlags = -1L;

  public SearchFilterActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Five slots, from 0 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private SearchFilterActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[3]
        , (Button) bindings[2]
        , (RecyclerView) bindings[4]
        );
    this.actionButton.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageButton) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // mCallback5 carries code 2, for the action button. mCallback6 carries code 1, for the image
    // button.
    this.mCallback5 = new ClickHandler(this, 2);
    this.mCallback6 = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: the initial flags of -1 and invalidateAll's 2 both pass this test. Flags of 1, from
    // setActivity alone, do not.
    if ((dirtyFlags & 0x2L) != 0) {
      this.actionButton.setOnClickListener(this.mCallback5);
      this.mboundView1.setOnClickListener(this.mCallback6);
    }
  }

  @Override
  public final void onClick(int code, View view) {
    // activity
    SearchFilterActivity activity = this.mActivity;
    // activity != null
    boolean activityJavaLangObjectNull = false;



    // Without an activity, clicks on either button do nothing.
    activityJavaLangObjectNull = (activity) != (null);
    if (activityJavaLangObjectNull) {



      // Codes other than 1 and 2 are ignored.
      switch(code) {
        case 2: {
          activity.G0();
          break;
        }
        case 1: {
          activity.F0();
          break;
        }
      }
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
      // Assigning 2 drops a pending 0x1 bit, which executeBindings never tests.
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
    // setActivity also reports id 5 through notifyPropertyChanged. For this id, a value that is
    // not a SearchFilterActivity throws ClassCastException.
    if (5 == variableId) {
      setActivity((SearchFilterActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setActivity(SearchFilterActivity Activity) {
    this.mActivity = Activity;
    synchronized(this) {
      // Bit 0x1 only marks the change, because onClick reads mActivity directly.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

}
