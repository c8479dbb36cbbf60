/*
 * Keeps final references to the gender selection views: a hide button, an icon, a title, a radio
 * group with male and female radio buttons, and the root constraint layout. It declares no
 * variable setter, so any behaviour must be attached by callers through these public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class GenderSelectBinding extends ViewDataBinding {
  public final AppCompatButton hideButton;

  public final RadioGroup genderGroup;

  public final AppCompatImageView iconImage;

  public final AppCompatRadioButton maleRadio;

  public final AppCompatRadioButton femaleRadio;

  public final ConstraintLayout rootLayout;

  public final AppCompatTextView titleText;

  /**
   * The constructor takes femaleRadio before maleRadio, while the fields are assigned male first.
   * GenderSelectBindingImpl passes slot 6 as female and slot 5 as male, which matches the
   * parameter names.
   */
  protected GenderSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton hideButton,
      AppCompatImageView iconImage, AppCompatTextView titleText,
      RadioGroup genderGroup, AppCompatRadioButton femaleRadio,
      AppCompatRadioButton maleRadio, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hideButton = hideButton;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.genderGroup = genderGroup;
    this.maleRadio = maleRadio;
    this.femaleRadio = femaleRadio;
    this.rootLayout = rootLayout;
  }
}
