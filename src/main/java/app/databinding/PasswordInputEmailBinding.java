/*
 * Declares the included text-input binding of the email-registration password layout and a bound
 * PasswordInputEmailRegistration, with inflate helpers that build the binding from
 * R.layout.fragment_password_input. The three-argument inflate supplies DataBindingUtil's default
 * component and delegates to the four-argument form. That form creates the binding through
 * ViewDataBinding.inflateInternal and casts it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.garlania.almerioV2.ui.registration.email.fragments.PasswordInputEmailRegistration;
import de.garlania.yocutiegoogle.R;

public abstract class PasswordInputEmailBinding extends ViewDataBinding {
    /**
     * This is a binding of its own for the included input layout, not a single view, so its hint
     * and text are set through its setters.
     */
    @NonNull
    public final TextInputBindingBase inputLayout;
    /**
     * Null until the subclass's setRegistration stores a value.
     */
    @Bindable
    protected PasswordInputEmailRegistration registration;

    protected PasswordInputEmailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextInputBindingBase inputLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputLayout = inputLayout;
    }
    public abstract void setRegistration(@Nullable PasswordInputEmailRegistration Registration);
    @NonNull
    public static PasswordInputEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PasswordInputEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (PasswordInputEmailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_password_input, root, attachToRoot, bindingComponent);
    }
}
