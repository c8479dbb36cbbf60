/*
 * Abstract binding for the login view: register and login buttons, a logo view, a privacy policy
 * row and two nested bindings for included layouts, the button group and the registered items. The
 * login view variable is set through setLoginView, which LoginBindingImpl implements by flagging a
 * change and requesting a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.garlania.almerioV2.ui.views.login.LoginView;

public abstract class ViewLoginBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnRegister;
    @NonNull
    public final AppCompatButton btnLogin;
    /**
     * Nested binding for the included button layout; LoginBindingImpl passes it the login view on
     * each rebind that touches the variable.
     */
    @NonNull
    public final AbstractLoginBinding includeButtons;
    @NonNull
    public final View includeLogo;
    @NonNull
    public final RegisteredItemsBinding includeRegistered;
    @NonNull
    public final LinearLayout privacyPolicy;
    /**
     * Read by LoginBindingImpl both when binding and when a button is clicked.
     */
    @Bindable
    protected LoginView mLoginView;

    protected ViewLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            AppCompatButton btnRegister, AppCompatButton btnLogin,
                            AbstractLoginBinding includeButtons, View includeLogo,
                            RegisteredItemsBinding includeRegistered, LinearLayout privacyPolicy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRegister = btnRegister;
        this.btnLogin = btnLogin;
        this.includeButtons = includeButtons;
        this.includeLogo = includeLogo;
        this.includeRegistered = includeRegistered;
        this.privacyPolicy = privacyPolicy;
    }

    public abstract void setLoginView(@Nullable LoginView loginView);

}
