package de.garlania.almerioV2.ui.views.profile.browse;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Place of a banner ad between profile rows; it stays empty while no ad is loaded into it.
 */
public class ProfileBannerAdsView extends FrameLayout {

    public ProfileBannerAdsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
