/*
 * Declares the binding for a verification picture screen: title and subtitle labels, an action
 * button, a container, a picture view and a close button as final fields, plus a nullable activity
 * that subclasses store through setActivity and call on button clicks.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.garlania.almerioV2.ui.profile.VerificationPictureActivity;

public abstract class VerificationPictureBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleLabel;
    @NonNull
    public final AppCompatTextView subtitleLabel;
    @NonNull
    public final AppCompatButton actionButton;
    /**
     * An inner container layout, distinct from the root, which the subclass keeps separately.
     */
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView pictureView;
    @NonNull
    public final ImageButton closeButton;

    protected VerificationPictureBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatTextView titleLabel, AppCompatTextView subtitleLabel, AppCompatButton actionButton
            , ConstraintLayout container, ImageView pictureView, ImageButton closeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.actionButton = actionButton;
        this.container = container;
        this.pictureView = pictureView;
        this.closeButton = closeButton;
    }

    /**
     * Null until setActivity runs; while it is null, clicks on the action and close buttons are
     * ignored.
     */
    @Nullable
    protected VerificationPictureActivity activity;

    public abstract void setActivity(@Nullable VerificationPictureActivity activity);
}
