/*
 * Holds the views of a nickname edit screen (a confirm button, a content layout, a text input and
 * a title) plus the activity that handles its clicks. Subclasses pass the views to the constructor
 * and store the activity through setActivity.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.garlania.almerioV2.ui.profile.edit.ProfileNicknameEditActivity;

public abstract class NicknameEditBinding extends ViewDataBinding {

  public final AppCompatButton confirmButton;

  public final ConstraintLayout contentLayout;

  public final AppCompatEditText nicknameInput;

  public final AppCompatTextView titleText;

  /**
   * Subclasses read this at click time; it stays null until a subclass stores an activity.
   */
  protected ProfileNicknameEditActivity mActivity;

  protected NicknameEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton confirmButton, ConstraintLayout contentLayout,
      AppCompatEditText nicknameInput, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.contentLayout = contentLayout;
    this.nicknameInput = nicknameInput;
    this.titleText = titleText;
  }

  public abstract void setActivity(ProfileNicknameEditActivity activity);
}
