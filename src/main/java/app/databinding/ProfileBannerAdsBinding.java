/*
 * Abstract holder for a banner layout. It exposes the LinearLayout that contains the banners and
 * keeps a ProfileBannerAdsView passed in through setView, which the implementation supplies.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import de.garlania.almerioV2.ui.views.profile.browse.ProfileBannerAdsView;

public abstract class ProfileBannerAdsBinding extends ViewDataBinding {
    public final LinearLayout bannerContainer;
    /**
     * Null until setView assigns it.
     */
    protected ProfileBannerAdsView mBannerView;

    protected ProfileBannerAdsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout bannerContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerContainer = bannerContainer;
    }

    public abstract void setView(ProfileBannerAdsView view);

}
