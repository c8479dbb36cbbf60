/*
 * Base binding for the multiline profile edit screen. It exposes the done button, a
 * ConstraintLayout, the edit field and the title text as final fields. It stores the
 * ProfileMultilineEditActivity in a protected field that the subclass sets and reads when handling
 * clicks.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.garlania.almerioV2.ui.profile.edit.ProfileMultilineEditActivity;

public abstract class AbstractProfileMultilineEditBinding extends ViewDataBinding {
  public final AppCompatButton btDone;

  public final ConstraintLayout rootLayout3;

  public final AppCompatEditText txtEdit;

  public final AppCompatTextView txtTitle;

  protected ProfileMultilineEditActivity editActivity;

  protected AbstractProfileMultilineEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btDone, ConstraintLayout rootLayout3,
      AppCompatEditText txtEdit, AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btDone = btDone;
    this.rootLayout3 = rootLayout3;
    this.txtEdit = txtEdit;
    this.txtTitle = txtTitle;
  }

  /**
   * The concrete subclass also marks itself dirty and schedules a rebind after storing the
   * activity.
   */
  public abstract void setEditActivity(ProfileMultilineEditActivity editActivity);
}
