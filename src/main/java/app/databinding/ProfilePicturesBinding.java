/*
 * Abstract holder for a pictures section. It exposes a title text and a CustomGridView as public
 * final fields and keeps a ProfilePicturesView given through setView, which the implementation
 * supplies.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import de.garlania.almerioV2.ui.views.CustomGridView;
import de.garlania.almerioV2.ui.views.profile.browse.ProfilePicturesView;

public abstract class ProfilePicturesBinding extends ViewDataBinding {
    public final AppCompatTextView titleText;
    public final CustomGridView picturesGrid;
    /**
     * Null until setView assigns it.
     */
    protected ProfilePicturesView mPicturesView;

    protected ProfilePicturesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView titleText
        , CustomGridView picturesGrid
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.picturesGrid = picturesGrid;
    }

    public abstract void setView(ProfilePicturesView view);

}
