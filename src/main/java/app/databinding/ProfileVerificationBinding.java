/*
 * Declares the views of the profile-verification layout, a button and a text view, and the
 * nullable verification view that an implementing subclass binds through setVerificationView. The
 * constructor only forwards the root and local-field count to ViewDataBinding and stores the two
 * views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import de.garlania.almerioV2.ui.views.profile.single.ProfileVerificationView;

public abstract class ProfileVerificationBinding extends ViewDataBinding {

    public final AppCompatButton button;

    public final AppCompatTextView textView;

    @Nullable
    protected ProfileVerificationView mVerificationView;

    protected ProfileVerificationBinding(Object bindingComponent, View root, int localFieldCount
                                         , AppCompatButton button
                                         , AppCompatTextView textView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.textView = textView;
    }

    public abstract void setVerificationView(@Nullable ProfileVerificationView verificationView);
}
