/*
 * Abstract holder that exposes a premium button and a timer image as public final fields for
 * callers to use directly; it declares no binding variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class TimerPremiumBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatButton premiumButton;
    public final ImageView timerImage;

    protected TimerPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton premiumButton
        , ImageView timerImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.premiumButton = premiumButton;
        this.timerImage = timerImage;
    }

}
