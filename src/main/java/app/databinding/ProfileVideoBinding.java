/*
 * Exposes the profile video screen's video view and progress bar and holds the nullable activity
 * that an implementing subclass binds through setActivity. The constructor passes the root and
 * local-field count to ViewDataBinding and stores both views.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.garlania.almerioV2.ui.profile.ProfileVideoActivity;
import de.garlania.almerioV2.ui.views.CustomVideoView;

public abstract class ProfileVideoBinding extends ViewDataBinding {

    public final ProgressBar progressBar;

    public final CustomVideoView videoView;

    @Nullable
    protected ProfileVideoActivity mActivity;

    protected ProfileVideoBinding(Object bindingComponent, View root, int localFieldCount
                                  , ProgressBar progressBar
                                  , CustomVideoView videoView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.videoView = videoView;
    }

    public abstract void setActivity(@Nullable ProfileVideoActivity activity);
}
