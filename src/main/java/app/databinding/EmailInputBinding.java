/*
 * Abstract binding for the email step of registration. It exposes the included text-input binding
 * and a registration fragment slot, and its static inflate methods build a concrete binding from
 * the email input layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.garlania.almerioV2.ui.registration.email.fragments.EmailInputEmailRegistration;
import de.garlania.yocutiegoogle.R;

public abstract class EmailInputBinding extends ViewDataBinding {
  public final TextInputBindingBase emailInput;

  protected EmailInputEmailRegistration registration;

  protected EmailInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputBindingBase emailInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailInput = emailInput;
  }

  public abstract void setRegistration(EmailInputEmailRegistration registration);

  /**
   * Delegates to the four-argument form with the library's default binding component, so callers
   * need not supply one.
   */
  public static EmailInputBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmailInputBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout, optionally attaches it to root, and returns the binding
    // made for it; the cast assumes that binding is of this type.
    return (EmailInputBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_email_input, root, attachToRoot, component);
  }
}
