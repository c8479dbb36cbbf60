/*
 * Declares the binding for a profile browsing layout: a scroll view and four profile section views
 * held as final fields, a nullable profile builder variable, and an abstract setter that
 * subclasses implement to store it and rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import de.garlania.almerioV2.ui.views.profile.browse.ProfileAttributesView;
import de.garlania.almerioV2.ui.views.profile.browse.ProfileImageView;
import de.garlania.almerioV2.ui.views.profile.browse.ProfileInfoView;
import de.garlania.almerioV2.ui.views.profile.browse.ProfileReportView;
import profile.info.ProfileInfoBuilder;

public abstract class ProfileBrowseBinding extends ViewDataBinding {
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ProfileAttributesView attributesView;
    @NonNull
    public final ProfileImageView imageView;
    @NonNull
    public final ProfileInfoView infoView;
    @NonNull
    public final ProfileReportView reportView;

    /**
     * Parameters are stored unchanged in the order the subclass passes them.
     */
    protected ProfileBrowseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , NestedScrollView scrollView, ProfileAttributesView attributesView, ProfileImageView imageView
            , ProfileInfoView infoView, ProfileReportView reportView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.attributesView = attributesView;
        this.imageView = imageView;
        this.infoView = infoView;
        this.reportView = reportView;
    }

    /**
     * Subclasses read the shown user from this builder; null is allowed and yields no user.
     */
    @Nullable
    protected ProfileInfoBuilder profile;

    public abstract void setProfile(@Nullable ProfileInfoBuilder profile);
}
