/*
 * Binds the nickname edit layout and sends its two button clicks to the activity. The constructor
 * maps the views, builds one click handler per button with ids 1 and 2, and calls invalidateAll,
 * so the next binding pass attaches those handlers. onClick reads the activity at the moment of
 * each click, so setting or replacing the activity needs no new listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import de.garlania.almerioV2.ui.profile.edit.ProfileNicknameEditActivity;
import de.garlania.yocutiegoogle.R;

public class NicknameEditBindingImpl extends NicknameEditBinding implements ClickHandler.ClickCallback {

  private static final ViewDataBinding.IncludedLayouts includes;

  /**
   * These ids fill slots 3 to 5. Slot 0 is the root, and slots 1 and 2 are the back and confirm
   * buttons, which the constructor reads directly.
   */
  private static final SparseIntArray viewIds;
  static {
    includes = null;
    viewIds = new SparseIntArray();
    viewIds.put(R.id.txtEditTitle, 3);
    viewIds.put(R.id.txtEdit, 4);
    viewIds.put(R.id.constraintLayout2, 5);
  }

  /**
   * Bit 0x1 marks a new activity and bit 0x2 marks a full invalidation. The initial -1 keeps the
   * binding pending until invalidateAll sets 0x2.
   */
  private long dirtyFlags = -1;
  private final ConstraintLayout rootLayout;
  private final ImageButton backButton;
  private final View.OnClickListener confirmClickListener;
  private final View.OnClickListener cancelClickListener;

  public NicknameEditBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6,
        includes, viewIds));
  }

  private NicknameEditBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatButton)bindings[2],
        (ConstraintLayout)bindings[5], (AppCompatEditText)bindings[4],
        (AppCompatTextView)bindings[3]);
    this.confirmButton.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.backButton = (ImageButton) bindings[1];
    this.backButton.setTag(null);
    setRootTag(root);
    // listeners
    this.confirmClickListener = new ClickHandler(this, 2);
    // These ids choose the branch in onClick: 2 (the confirm button) submits the nickname, and 1
    // (the back button) finishes the activity.
    this.cancelClickListener = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void setActivity(final ProfileNicknameEditActivity activity) {
    this.mActivity = activity;
    synchronized (this) {
      // Marks the activity as changed. executeBindings acts only on 0x2, so this bit on its own
      // changes no view.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  // Listener Stub Implementations
  @Override
  public final void onClick(final int callbackId, final View view) {
    final ProfileNicknameEditActivity activity = this.mActivity;
    boolean activityJavaLangObjectNull = false;

    // True when an activity is set. Without one, both cases do nothing, and ids other than 1 and 2
    // match no case.
    activityJavaLangObjectNull = (activity) != (null);
    switch (callbackId) {
      case 1: {
        if (activityJavaLangObjectNull) {
          activity.finishWithTransition();
        }
        break;
      }
      case 2: {
        if (activityJavaLangObjectNull) {
          activity.submitNickname();
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The flags are copied and cleared under the lock, so a setter that runs after the copy
      // leaves its bit for the next pass. For example, after construction and setActivity the
      // flags are 0x2|0x1 = 0x3; since 0x3 & 0x2 is non-zero, both listeners are set.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      this.confirmButton.setOnClickListener(this.confirmClickListener);
      this.backButton.setOnClickListener(this.cancelClickListener);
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
      this.dirtyFlags = 0x2L;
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
