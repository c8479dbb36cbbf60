/*
 * A compound view for a native ad with media between the stories. setNativeAd registers the media
 * view, then reuses NativeBrowseAdView.show for the other assets and for the final setNativeAd
 * call. Unlike the browse card, it binds no variables and never changes its own visibility.
 */
package de.garlania.almerioV2.ui.views.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import app.databinding.NativeAdBinding;
import de.garlania.almerioV2.ui.views.BaseView;
import de.garlania.yocutiegoogle.R;

/**
 * The native ad between the stories (ad_unified_story), with the ad's media.
 */
public class NativeStoryAdView extends BaseView<Void> {

    private NativeAdBinding binding;

    public NativeStoryAdView(Context context) {
        super(context);
        init();
    }

    public NativeStoryAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // No binding variable is set, because this layout has no click handler bound to the view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.ad_unified_story, this, true);
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) {
        // The media view must be registered before show, because show ends by handing the ad to
        // the ad view.
        binding.adView.setMediaView(binding.mediaView);
        // Reuses the package-private static show from the browse card, with this layout's views
        // passed in the same parameter order.
        NativeBrowseAdView.show(nativeAd, binding.adView, binding.headlineText, binding.bodyText,
                binding.callToActionButton, binding.advertiserText, binding.appIconImage,
                binding.priceText, binding.storeText, binding.starsRatingBar);
    }
}
