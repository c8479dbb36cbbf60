/*
 * Declares the binding for a single-profile toolbar view: three image views, a container layout
 * and a divider as final fields, plus a nullable navigation view variable that subclasses store
 * through setNavigationView.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.garlania.almerioV2.ui.views.profile.single.ProfileTopNavigationView;

public abstract class ViewSingleProfileToolbarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView firstImageView;
    @NonNull
    public final ImageView secondImageView;
    @NonNull
    public final ImageView thirdImageView;
    @NonNull
    public final ConstraintLayout container;
    /**
     * Typed as a plain View, so no widget-specific methods are available through this field.
     */
    @NonNull
    public final View divider;

    protected ViewSingleProfileToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView firstImageView, ImageView secondImageView, ImageView thirdImageView
            , ConstraintLayout container, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.thirdImageView = thirdImageView;
        this.container = container;
        this.divider = divider;
    }

    /**
     * The variable is nullable, so any binding code that reads it must allow for null.
     */
    @Nullable
    protected ProfileTopNavigationView navigationView;

    public abstract void setNavigationView(@Nullable ProfileTopNavigationView navigationView);
}
