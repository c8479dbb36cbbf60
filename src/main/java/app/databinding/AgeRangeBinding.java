/*
 * Holds typed references to five views of an age range screen: a label, a single-thumb seek bar,
 * an apply button, a value text and a constraint root. Subclasses find these views and hand them
 * to the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.crystal.crystalrangeseekbar.widgets.CrystalSeekbar;

public abstract class AgeRangeBinding extends ViewDataBinding {

  public final AppCompatTextView ageLabel;

  public final CrystalSeekbar ageSeekBar;

  public final AppCompatButton applyButton;

  public final AppCompatTextView valueText;

  public final ConstraintLayout rootLayout;

  /**
   * The first three arguments go to the base binding, and each view is stored once in a final
   * field.
   */
  protected AgeRangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView ageLabel, CrystalSeekbar ageSeekBar, AppCompatButton applyButton,
      AppCompatTextView valueText, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ageLabel = ageLabel;
    this.ageSeekBar = ageSeekBar;
    this.applyButton = applyButton;
    this.valueText = valueText;
    this.rootLayout = rootLayout;
  }
}
