/*
 * Declares typed handles for the height-selection screen: title, subtitle, image, container,
 * number picker, and close and confirm buttons, together with a nullable activity variable. The
 * constructor only passes the binding component, root and local-field count up to ViewDataBinding
 * and stores each view. How a new activity is applied through setActivity is left to the
 * implementing subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.NumberPicker;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.garlania.almerioV2.ui.optional.HeightActivity;

public abstract class HeightActivityBinding extends ViewDataBinding {

    public final AppCompatButton confirmButton;

    public final ImageButton closeButton;

    public final ImageView image;

    public final ConstraintLayout container;

    public final NumberPicker picker;

    public final AppCompatTextView subtitle;

    public final AppCompatTextView title;

    @Nullable
    protected HeightActivity mActivity;

    protected HeightActivityBinding(Object bindingComponent, View root, int localFieldCount
                                    , AppCompatTextView title
                                    , AppCompatButton confirmButton
                                    , ImageButton closeButton
                                    , ConstraintLayout container
                                    , NumberPicker picker
                                    , ImageView image
                                    , AppCompatTextView subtitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.confirmButton = confirmButton;
        this.closeButton = closeButton;
        this.container = container;
        this.picker = picker;
        this.image = image;
        this.subtitle = subtitle;
    }

    public abstract void setActivity(@Nullable HeightActivity activity);
}
