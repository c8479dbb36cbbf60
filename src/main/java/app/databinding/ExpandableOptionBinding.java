/*
 * Abstract binding for an expandable option row. It exposes the expand button, top and bottom
 * sections, a title area with its label, a positive label and an on/off switch, and binds no
 * variables, so callers drive these views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ExpandableOptionBinding extends ViewDataBinding {
  public final ImageView expandButton;

  public final LinearLayout bottomLayout;

  public final LinearLayout topLayout;

  public final LinearLayout titleLayout;

  public final AppCompatTextView titleLabel;

  public final AppCompatTextView positiveLabel;

  public final Switch optionSwitch;

  /**
   * The local field count and the views come from the subclass; every field is final once assigned
   * here.
   */
  protected ExpandableOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView expandButton, LinearLayout bottomLayout, LinearLayout topLayout,
      LinearLayout titleLayout, AppCompatTextView titleLabel, AppCompatTextView positiveLabel,
      Switch optionSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandButton = expandButton;
    this.bottomLayout = bottomLayout;
    this.topLayout = topLayout;
    this.titleLayout = titleLayout;
    this.titleLabel = titleLabel;
    this.positiveLabel = positiveLabel;
    this.optionSwitch = optionSwitch;
  }
}
