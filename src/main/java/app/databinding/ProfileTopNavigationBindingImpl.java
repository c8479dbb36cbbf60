/*
 * Connects the back, share and edit buttons of the profile top navigation to an
 * IsolatedProfileTopNavigationView. The constructor maps seven slots, creates three ClickHandler
 * listeners and calls invalidateAll, which sets bit 0x4. executeBindings attaches the listeners
 * only when that bit is present. onClick reads mProfileView at click time and dispatches by code,
 * so replacing the view with setProfileView (bit 0x2) needs no new listeners. Every change to
 * mDirtyFlags after construction happens under synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import callback.ClickHandler;
import de.garlania.almerioV2.ui.views.profile.view.IsolatedProfileTopNavigationView;
import de.garlania.yocutiegoogle.R;

public class ProfileTopNavigationBindingImpl extends ProfileTopNavigationBinding implements ClickHandler.ClickCallback {
  private static final IncludedLayouts sIncludes = null;

  /**
   * The transparent view, title and menu are found by id in slots 4, 5 and 6. The root and the
   * three buttons, in slots 0 to 3, are found through layout tags.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.transparentView, 4);
    sViewsWithIds.put(R.id.lblTitle, 5);
    sViewsWithIds.put(R.id.profileMenu, 6);
  }

  // listeners
  private final View.OnClickListener mCallback6;

  private final View.OnClickListener mCallback7;

  private final View.OnClickListener mCallback8;

  // general
  private long mDirtyFlags = -1L;

  public ProfileTopNavigationBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Seven slots, from 0 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ProfileTopNavigationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 3 is the edit Button, and slots 1 and 2 are the back and share ImageButtons. A view of
    // a different type in any slot throws ClassCastException.
    super(bindingComponent, root, 0
        , (ImageButton) bindings[1]
        , (Button) bindings[3]
        , (TextView) bindings[5]
        , (LinearLayout) bindings[6]
        , (ImageButton) bindings[2]
        , (LinearLayout) bindings[0]
        , (View) bindings[4]
        );
    // Clears the layout markers on the views that mapBindings found by tag.
    this.backButton.setTag(null);
    this.editButton.setTag(null);
    this.shareButton.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Code 3 (edit) calls onEditClick, code 1 (back) onBackClick and code 2 (share)
    // onShareClick. The field numbers do not follow the codes.
    this.mCallback6 = new ClickHandler(this, 3);
    this.mCallback7 = new ClickHandler(this, 1);
    this.mCallback8 = new ClickHandler(this, 2);
    invalidateAll();
  }

  @Override
  public void setProfileView(IsolatedProfileTopNavigationView ProfileView) {
    this.mProfileView = ProfileView;
    synchronized(this) {
      // Bit 0x2 marks the view change. executeBindings tests only 0x4.
      mDirtyFlags |= 0x2L;
    }
    // Property id 5 matches the id that setVariable accepts.
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public final void onClick(int code, View view) {
    // profileView != null
    boolean profileViewJavaLangObjectNull = false;
    // profileView
    IsolatedProfileTopNavigationView profileView = this.mProfileView;



    // A null view turns every click into a no-op.
    profileViewJavaLangObjectNull = (profileView) != (null);
    if (profileViewJavaLangObjectNull) {



      // Any code other than 1, 2 or 3 is ignored.
      switch(code) {
        case 3: {
          profileView.onEditClick();
          break;
        }
        case 1: {
          profileView.onBackClick();
          break;
        }
        case 2: {
          profileView.onShareClick();
          break;
        }
      }
    }
  }

  @Override
  protected void executeBindings() {
    // Snapshots and resets the flags under the lock. A change during the pass re-marks the flags
    // and schedules another pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: flags of 2, from setProfileView alone, fail this test and leave the listeners as
    // they are. Flags of 4 or -1 attach all three listeners.
    if ((dirtyFlags & 0x4L) != 0) {
      this.backButton.setOnClickListener(this.mCallback7);
      this.editButton.setOnClickListener(this.mCallback6);
      this.shareButton.setOnClickListener(this.mCallback8);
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
      // Assigning 4 drops a pending 0x2 bit, which executeBindings does not read.
      mDirtyFlags = 4L;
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
    // Other ids return false. For id 5, a value of the wrong type throws ClassCastException.
    if (5 == variableId) {
      setProfileView((IsolatedProfileTopNavigationView) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

}
