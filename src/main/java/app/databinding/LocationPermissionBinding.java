/*
 * Abstract holder for a screen with two texts, two buttons and an inner layout, all exposed as
 * public final fields. It also keeps the LocationPermissionActivity that the implementation
 * forwards button clicks to, and leaves setActivity and the click wiring to the implementation.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.garlania.almerioV2.ui.login.LocationPermissionActivity;

public abstract class LocationPermissionBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatTextView appCompatTextView;
    public final androidx.appcompat.widget.AppCompatTextView appCompatTextView2;
    public final androidx.appcompat.widget.AppCompatButton firstButton;
    public final androidx.appcompat.widget.AppCompatButton secondButton;
    public final ConstraintLayout rootLayout;
    /**
     * Null until setActivity assigns it; the implementation drops clicks while it is null.
     */
    protected LocationPermissionActivity mActivity;

    protected LocationPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView appCompatTextView
        , androidx.appcompat.widget.AppCompatTextView appCompatTextView2
        , androidx.appcompat.widget.AppCompatButton firstButton
        , androidx.appcompat.widget.AppCompatButton secondButton
        , ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appCompatTextView = appCompatTextView;
        this.appCompatTextView2 = appCompatTextView2;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        // In the implementation this field receives slot 5, an inner layout, while the binding's
        // actual root in slot 0 is kept privately as rootLayout2.
        this.rootLayout = rootLayout;
    }

    public abstract void setActivity(LocationPermissionActivity activity);

}
