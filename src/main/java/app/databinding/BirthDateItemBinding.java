/*
 * Abstract holder for a birth-date row. It exposes an icon, a title, the root layout and a date
 * text as public final fields for callers to fill directly, and it declares no binding variables.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BirthDateItemBinding extends ViewDataBinding {
    public final AppCompatImageView icon;
    public final AppCompatTextView titleView;
    /**
     * This is the layout's own root view, which the implementation maps to slot 0.
     */
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView birthDateView;

    protected BirthDateItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView icon
        , AppCompatTextView titleView
        , ConstraintLayout rootLayout
        , AppCompatTextView birthDateView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titleView = titleView;
        this.rootLayout = rootLayout;
        this.birthDateView = birthDateView;
    }

}
