/*
 * Declares the two views of the show-ad layout, a button and a timer image. There is no bound
 * variable and no setter, so subclasses only supply the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ShowAdBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton showAdButton;
    @NonNull
    public final ImageView timerImage;

    protected ShowAdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton showAdButton
        , ImageView timerImage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.showAdButton = showAdButton;
        this.timerImage = timerImage;
    }
}
