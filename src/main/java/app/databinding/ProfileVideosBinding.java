/*
 * Abstract binding for the profile videos section: a label and a custom grid of videos, plus a
 * ProfileVideosView variable set through setProfileVideosView. The constructor stores both views;
 * ProfileVideosBindingImpl supplies them from its mapped layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.garlania.almerioV2.ui.views.CustomGridView;
import de.garlania.almerioV2.ui.views.profile.browse.ProfileVideosView;

public abstract class ProfileVideosBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView label;
    @NonNull
    public final CustomGridView videoGrid;
    /**
     * Target of setProfileVideosView; protected so the implementing subclass can write it.
     */
    @Bindable
    protected ProfileVideosView mVideosView;

    protected ProfileVideosBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView label,
                                   CustomGridView videoGrid) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
        this.videoGrid = videoGrid;
    }

    public abstract void setProfileVideosView(@Nullable ProfileVideosView profileVideosView);

}
