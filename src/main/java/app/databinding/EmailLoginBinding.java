/*
 * Abstract binding for the email login screen. It gives typed access to three buttons, an image,
 * two included text-input bindings for email and password, a button row and a title, plus a
 * protected activity slot that setActivity fills.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.garlania.almerioV2.ui.login.EmailLoginActivity;

public abstract class EmailLoginBinding extends ViewDataBinding {
  /**
   * Starts null; the concrete binding's click handling reads it at click time.
   */
  protected EmailLoginActivity activity;

  public final Button firstButton;

  public final Button secondButton;

  public final Button thirdButton;

  public final ImageView imageView;

  public final TextInputBindingBase emailInput;

  public final TextInputBindingBase passwordInput;

  public final LinearLayout buttonsLayout;

  public final TextView titleText;

  /**
   * The views arrive already cast; the subclass decides which array slot feeds each parameter.
   */
  protected EmailLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button firstButton, Button secondButton, Button thirdButton, ImageView imageView,
      TextInputBindingBase emailInput, TextInputBindingBase passwordInput,
      LinearLayout buttonsLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.imageView = imageView;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.buttonsLayout = buttonsLayout;
    this.titleText = titleText;
  }

  public abstract void setActivity(EmailLoginActivity activity);
}
