/*
 * Binds the profile header layout and forwards taps on the edit image to the ProfileTopView set on
 * it. The constructor maps five view slots, creates one click handler with id 1, and calls
 * invalidateAll so the next binding pass attaches it. onClick reads the current ProfileTopView on
 * each tap, so that view can be set at any time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import de.garlania.almerioV2.ui.views.profile.single.ProfileTopView;
import de.garlania.yocutiegoogle.R;

public class ProfileTopBindingImpl extends ProfileTopBinding implements ClickHandler.ClickCallback {

  private static final ViewDataBinding.IncludedLayouts includes;

  /**
   * These ids fill slots 2 to 4. Slot 0 is the root and slot 1 is the edit image.
   */
  private static final SparseIntArray viewIds;
  static {
    includes = null;
    viewIds = new SparseIntArray();
    viewIds.put(R.id.imgUser, 2);
    viewIds.put(R.id.txtName, 3);
    viewIds.put(R.id.progressBar, 4);
  }

  /**
   * Bit 0x1 marks a new ProfileTopView and bit 0x4 a full invalidation.
   */
  private long dirtyFlags = -1;
  private final ConstraintLayout rootLayout;
  private final View.OnClickListener clickListener;

  public ProfileTopBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
        includes, viewIds));
  }

  private ProfileTopBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView)bindings[1],
        (ImageView)bindings[2], (ProgressBar)bindings[4], (AppCompatTextView)bindings[3]);
    this.editImage.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // listeners
    this.clickListener = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void setProfileTopView(final ProfileTopView profileTopView) {
    this.mProfileTopView = profileTopView;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  // Listener Stub Implementations
  @Override
  public final void onClick(final int callbackId, final View view) {
    // callbackId is not checked, so every callback ends in onNicknameClick. The call is skipped
    // when no ProfileTopView is set.
    final ProfileTopView profileTopView = this.mProfileTopView;
    boolean profileTopViewJavaLangObjectNull = false;

    profileTopViewJavaLangObjectNull = (profileTopView) != (null);
    if (profileTopViewJavaLangObjectNull) {
      profileTopView.onNicknameClick();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // After construction and setProfileTopView the flags are 0x4|0x1 = 0x5. Since 0x5 & 0x4 is
    // non-zero, the listener is set; a later pass with only 0x1 leaves it as it is.
    if ((dirtyFlags & 0x4L) != 0) {
      this.editImage.setOnClickListener(this.clickListener);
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
      this.dirtyFlags = 0x4L;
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
