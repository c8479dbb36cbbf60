/*
 * Declares the forgot-password layout's binding: final references to the submit and back buttons,
 * the logo, a nested text input binding and a message text, all supplied by a subclass
 * constructor, plus a nullable activity that subclasses set through setActivity.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.garlania.almerioV2.ui.login.ForgotPasswordActivity;

public abstract class ForgotPasswordBinding extends ViewDataBinding {
    @NonNull
    public final Button submitButton;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ImageView logoImage;
    /**
     * A nested binding object rather than a view; its own views and setters are reached through
     * it.
     */
    @NonNull
    public final TextInputBindingBase inputField;
    @NonNull
    public final TextView messageText;

    protected ForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button submitButton, ImageButton backButton, ImageView logoImage
            , TextInputBindingBase inputField, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.backButton = backButton;
        this.logoImage = logoImage;
        this.inputField = inputField;
        this.messageText = messageText;
    }

    @Nullable
    protected ForgotPasswordActivity activity;

    public abstract void setActivity(@Nullable ForgotPasswordActivity activity);
}
