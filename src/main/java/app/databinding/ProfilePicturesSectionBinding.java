/*
 * Declares the binding for a profile pictures screen: an indicator label and a RecyclerView for
 * the pictures as final fields, plus a nullable activity that subclasses store through setActivity
 * and use for click handling.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.garlania.almerioV2.ui.profile.ProfilePicturesSectionActivity;

public abstract class ProfilePicturesSectionBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView indicatorLabel;
    @NonNull
    public final RecyclerView picturesList;

    protected ProfilePicturesSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatTextView indicatorLabel, RecyclerView picturesList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicatorLabel = indicatorLabel;
        this.picturesList = picturesList;
    }

    /**
     * Null until setActivity runs; clicks are ignored while it is null.
     */
    @Nullable
    protected ProfilePicturesSectionActivity activity;

    public abstract void setActivity(@Nullable ProfilePicturesSectionActivity activity);
}
