/*
 * Abstract holder for the layout that BaseUrlBindingImpl binds. It keeps a button, an image, a
 * title text and an included text-input binding as public final fields, plus the BaseUrlActivity
 * that receives clicks, and leaves setActivity to the implementation.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.garlania.almerioV2.ui.login.BaseUrlActivity;

public abstract class BaseUrlBinding extends ViewDataBinding {
    public final Button button;
    public final ImageView imageView;
    public final TextInputBindingBase includedText;
    public final TextView titleText;
    /**
     * Null until setActivity assigns it; while it is null, clicks are dropped.
     */
    protected BaseUrlActivity mActivity;

    protected BaseUrlBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button button
        , ImageView imageView
        , TextInputBindingBase includedText
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.imageView = imageView;
        this.includedText = includedText;
        this.titleText = titleText;
    }

    public abstract void setActivity(BaseUrlActivity activity);

}
