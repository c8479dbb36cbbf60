/*
 * Holds the typed views of a single-picture layout, a custom grid picture view and a progress bar,
 * together with the nullable picture view that a subclass binds through setPictureView. The
 * constructor hands the root and local-field count to ViewDataBinding and stores both views.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.garlania.almerioV2.ui.views.CustomGridViewItemPicture;
import de.garlania.almerioV2.ui.views.profile.single.OnePictureView;

public abstract class OnePictureBinding extends ViewDataBinding {

    public final CustomGridViewItemPicture picture;

    public final ProgressBar progressBar;

    @Nullable
    protected OnePictureView mPictureView;

    protected OnePictureBinding(Object bindingComponent, View root, int localFieldCount
                                , CustomGridViewItemPicture picture
                                , ProgressBar progressBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.picture = picture;
        this.progressBar = progressBar;
    }

    public abstract void setPictureView(@Nullable OnePictureView pictureView);
}
