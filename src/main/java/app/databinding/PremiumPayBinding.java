/*
 * Holds the views of a premium purchase screen together with the activity the screen works for.
 * The views are a pay button, two constraint layouts, a divider, eight text views, a close button
 * and a countdown counter. A subclass finds these views, passes them to the constructor in its
 * fixed order, and implements setActivity to store the activity.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tsuryo.androidcountdown.Counter;

import de.garlania.almerioV2.ui.profile.PremiumPayActivity;

public abstract class PremiumPayBinding extends ViewDataBinding {

  /**
   * Arguments are matched by position. A subclass that swaps two views of the same type, such as
   * two text views, still compiles but puts them in the wrong fields.
   */
  protected PremiumPayBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final AppCompatButton payButton,
      final ConstraintLayout premiumLayout, final ConstraintLayout contentLayout,
      final View divider, final AppCompatTextView titleText,
      final AppCompatTextView subtitleText, final AppCompatTextView priceText,
      final AppCompatTextView periodText, final AppCompatTextView savingsText,
      final AppCompatTextView discountText, final AppCompatTextView bonusText,
      final AppCompatTextView footerText, final ImageButton closeButton,
      final Counter countdownTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payButton = payButton;
    this.premiumLayout = premiumLayout;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.periodText = periodText;
    this.savingsText = savingsText;
    this.discountText = discountText;
    this.bonusText = bonusText;
    this.footerText = footerText;
    this.closeButton = closeButton;
    this.countdownTimer = countdownTimer;
  }

  public final AppCompatButton payButton;

  public final ConstraintLayout premiumLayout;

  public final ConstraintLayout contentLayout;

  public final View divider;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView priceText;

  public final AppCompatTextView periodText;

  public final AppCompatTextView savingsText;

  public final AppCompatTextView discountText;

  public final AppCompatTextView bonusText;

  public final AppCompatTextView footerText;

  public final ImageButton closeButton;

  /**
   * A countdown widget from a separate library; this class only keeps the reference.
   */
  public final Counter countdownTimer;

  /**
   * Stays null until a subclass stores a value; this class itself never assigns it.
   */
  protected PremiumPayActivity activity;

  /**
   * Sets the {@link PremiumPayActivity} to be used in the layout.
   * @param activity The activity to set.
   */
  public abstract void setActivity(final PremiumPayActivity activity);
}
