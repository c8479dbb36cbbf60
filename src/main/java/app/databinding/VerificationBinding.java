/*
 * Declares the image view of the verification-in-progress layout and the
 * ProfileVerificationInProcessView it is bound to. VerificationBindingImpl implements
 * setVerificationView and handles the action button tap.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import de.garlania.almerioV2.ui.views.profile.single.ProfileVerificationInProcessView;

public abstract class VerificationBinding extends ViewDataBinding {

    public final ImageView imageView;
    /**
     * Null until setVerificationView is called; taps are ignored while it is null.
     */
    protected ProfileVerificationInProcessView verificationView;

    protected VerificationBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    public abstract void setVerificationView(ProfileVerificationInProcessView view);
}
