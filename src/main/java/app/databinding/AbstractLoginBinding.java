/*
 * Base binding for the login buttons layout. Three buttons and an info text are held as final
 * fields, and a LoginView is kept in a protected field that a subclass fills through setLoginView.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import de.garlania.almerioV2.ui.views.login.LoginView;

public abstract class AbstractLoginBinding extends ViewDataBinding {
  public final AppCompatButton btnFacebookLogin;

  public final AppCompatButton btnPrivacyAccept;

  public final AppCompatButton btnVideoCode;

  public final AppCompatTextView txtInfo;

  protected LoginView loginView;

  protected AbstractLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnFacebookLogin, AppCompatButton btnPrivacyAccept,
      AppCompatButton btnVideoCode, AppCompatTextView txtInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFacebookLogin = btnFacebookLogin;
    this.btnPrivacyAccept = btnPrivacyAccept;
    this.btnVideoCode = btnVideoCode;
    this.txtInfo = txtInfo;
  }

  /**
   * The concrete binding decides whether setting this also marks the binding dirty and schedules a
   * rebind.
   */
  public abstract void setLoginView(LoginView loginView);
}
