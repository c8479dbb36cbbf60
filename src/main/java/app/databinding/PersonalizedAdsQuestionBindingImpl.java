/*
 * Binds a two-button question screen and sends each button's click to the activity set through
 * setAdsActivity. The constructor maps eight view slots, clears the tags on the root and both
 * buttons, builds click handlers with ids 1 and 2, and calls invalidateAll; the next binding pass
 * attaches them. onClick looks up the activity on every click, so the activity may be set before
 * or after the listeners are attached.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import de.garlania.almerioV2.ui.optional.PersonalizedAdsQuestionActivity;
import de.garlania.yocutiegoogle.R;

public class PersonalizedAdsQuestionBindingImpl extends AbstractPersonalizedAdsQuestionBinding implements ClickHandler.ClickCallback {

  private static final ViewDataBinding.IncludedLayouts includes;

  /**
   * These ids fill slots 3 to 7. Slot 0 is the root, and slots 1 and 2 are the buttons, which the
   * constructor reads directly.
   */
  private static final SparseIntArray viewIds;
  static {
    includes = null;
    viewIds = new SparseIntArray();
    viewIds.put(R.id.appCompatTextView, 3);
    viewIds.put(R.id.appCompatTextView2, 4);
    viewIds.put(R.id.appCompatTextView3, 5);
    viewIds.put(R.id.imgLogo, 6);
    viewIds.put(R.id.constraintLayout2, 7);
  }

  /**
   * Bit 0x1 records a new activity and bit 0x2 a full invalidation. The constructor's
   * invalidateAll replaces the initial -1 with 0x2.
   */
  private long dirtyFlags = -1;
  private final ConstraintLayout rootLayout;
  private final View.OnClickListener secondClickListener;
  private final View.OnClickListener firstClickListener;

  public PersonalizedAdsQuestionBindingImpl(
      final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8,
        includes, viewIds));
  }

  private PersonalizedAdsQuestionBindingImpl(
      final androidx.databinding.DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatTextView)bindings[3],
        (AppCompatTextView)bindings[4], (AppCompatTextView)bindings[5],
        (AppCompatButton)bindings[2], (AppCompatButton)bindings[1],
        (ConstraintLayout)bindings[7], (ImageView)bindings[6]);
    this.secondButton.setTag(null);
    this.firstButton.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // listeners
    this.secondClickListener = new ClickHandler(this, 2);
    // In onClick, callback id 1 runs onFirstButtonClick and id 2 (the listener above) runs
    // onSecondButtonClick.
    this.firstClickListener = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void setAdsActivity(final PersonalizedAdsQuestionActivity adsActivity) {
    this.adsActivity = adsActivity;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    // Notifies registered property callbacks with id 5, then schedules a binding pass.
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  // Listener Stub Implementations
  @Override
  public final void onClick(final int callbackId, final View view) {
    final PersonalizedAdsQuestionActivity adsActivity = this.adsActivity;
    boolean adsActivityJavaLangObjectNull = false;

    // With no activity set, a click on either button does nothing.
    adsActivityJavaLangObjectNull = (adsActivity) != (null);
    switch (callbackId) {
      case 1: {
        if (adsActivityJavaLangObjectNull) {
          adsActivity.onFirstButtonClick();
        }
        break;
      }
      case 2: {
        if (adsActivityJavaLangObjectNull) {
          adsActivity.onSecondButtonClick();
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The flags are read and reset together under the lock, so a bit set after this point waits
      // for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Only a full invalidation re-attaches the listeners. A pass caused only by setAdsActivity
    // (flags 0x1) skips this step, because 0x1 & 0x2 is 0.
    if ((dirtyFlags & 0x2L) != 0) {
      this.secondButton.setOnClickListener(this.secondClickListener);
      this.firstButton.setOnClickListener(this.firstClickListener);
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
