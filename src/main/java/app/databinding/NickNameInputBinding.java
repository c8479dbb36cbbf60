/*
 * Declares the nickname input layout's binding: a single included text input binding, a nullable
 * fragment set through setFragment, and static inflate helpers.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.garlania.almerioV2.ui.registration.email.fragments.NickNameInputEmailRegistration;
import de.garlania.yocutiegoogle.R;

public abstract class NickNameInputBinding extends ViewDataBinding {
    @NonNull
    public final TextInputBindingBase textInput;

    protected NickNameInputBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextInputBindingBase textInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textInput = textInput;
    }

    @Nullable
    protected NickNameInputEmailRegistration fragment;

    public abstract void setFragment(@Nullable NickNameInputEmailRegistration fragment);

    @NonNull
    public static NickNameInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NickNameInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the fragment_nickname_input layout and casts the binding it yields to this
        // type; root and attachToRoot behave as in LayoutInflater.inflate.
        return (NickNameInputBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_nickname_input, root, attachToRoot, component);
    }
}
