/*
 * Base binding for the gender edit layout. It exposes the icon, title, radio group, the two gender
 * radio buttons and the root ConstraintLayout as final public fields, set once by the subclass
 * constructor so callers can read the views without looking them up.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractGenderEditBinding extends ViewDataBinding {
  public final AppCompatImageView imageIcon;

  public final AppCompatTextView lblTitle;

  public final RadioGroup radioGroup;

  public final AppCompatRadioButton rbIFemaleEdit;

  public final AppCompatRadioButton rbIMaleEdit;

  public final ConstraintLayout rootLayout;

  /**
   * The two radio buttons come in female-then-male order; a subclass must pass them in that order
   * or the fields swap.
   */
  protected AbstractGenderEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imageIcon, AppCompatTextView lblTitle,
      RadioGroup radioGroup, AppCompatRadioButton rbIFemaleEdit, AppCompatRadioButton rbIMaleEdit,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageIcon = imageIcon;
    this.lblTitle = lblTitle;
    this.radioGroup = radioGroup;
    this.rbIFemaleEdit = rbIFemaleEdit;
    this.rbIMaleEdit = rbIMaleEdit;
    this.rootLayout = rootLayout;
  }
}
