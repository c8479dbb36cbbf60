/*
 * Abstract holder that exposes the single LoginView of its layout as a public final field and
 * declares no binding variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.garlania.almerioV2.ui.views.login.LoginView;

public abstract class LoginBinding extends ViewDataBinding {
    public final LoginView loginView;

    protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LoginView loginView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginView = loginView;
    }

}
