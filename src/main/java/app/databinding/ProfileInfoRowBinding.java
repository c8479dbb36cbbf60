/*
 * Holds the views of one profile info row: an edit button, an icon, a title label, a value label
 * and a constraint root. It has no variables; subclasses only supply the views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileInfoRowBinding extends ViewDataBinding {

  public final AppCompatButton btnEdit;

  public final AppCompatImageView imgIcon;

  public final AppCompatTextView lblTitle;

  public final AppCompatTextView lblValue;

  public final ConstraintLayout rootLayout;

  /**
   * Each view is stored exactly as passed, in a final field.
   */
  protected ProfileInfoRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnEdit, AppCompatImageView imgIcon, AppCompatTextView lblTitle,
      AppCompatTextView lblValue, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEdit = btnEdit;
    this.imgIcon = imgIcon;
    this.lblTitle = lblTitle;
    this.lblValue = lblValue;
    this.rootLayout = rootLayout;
  }
}
