/*
 * A compound view that shows a unified native ad as a card among the browsed profiles. setNativeAd
 * hands the binding's asset views to the static show method, which both ad views in this package
 * use to fill assets and attach the ad. The card becomes visible when an ad is set and is hidden
 * by the image button.
 */
package de.garlania.almerioV2.ui.views.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import app.databinding.NativeBrowseAdBinding;
import de.garlania.almerioV2.ui.views.BaseView;
import de.garlania.yocutiegoogle.R;

/**
 * The native ad card among the browsed profiles (ad_unified_browse). Its image button closes the card.
 */
public class NativeBrowseAdView extends BaseView<Void> {

    /**
     * Set in init, which both constructors call, so it is never null after construction.
     */
    private NativeBrowseAdBinding binding;

    public NativeBrowseAdView(Context context) {
        super(context);
        init();
    }

    public NativeBrowseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The layout is attached to this view, with true as the attach flag, so its root becomes
        // this FrameLayout's child.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.ad_unified_browse, this, true);
        // Gives the layout this view as a binding variable, for the image button's click handler.
        binding.setAdView(this);
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) {
        show(nativeAd, binding.unifiedAdView, binding.adHeadline, binding.adBody, binding.adCallToAction,
                binding.adAdvertiser, binding.adAppIcon, binding.adPrice, binding.adStore, binding.adStars);
        // Visibility is set after filling, so a card hidden by onImageButtonClick reappears when a
        // new ad is set.
        setVisibility(View.VISIBLE);
    }

    /**
     * Fills the asset views with the ad's texts, icon and rating (a missing asset hides its view),
     * registers them with the UnifiedNativeAdView and hands it the ad.
     */
    static void show(UnifiedNativeAd ad, UnifiedNativeAdView adView, TextView headline, TextView body,
                     Button callToAction, TextView advertiser, ImageView icon, TextView price,
                     TextView store, RatingBar stars) {
        // Each asset view is registered with the ad view first, so the ad view knows every asset
        // view before setNativeAd at the end.
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setCallToActionView(callToAction);
        adView.setAdvertiserView(advertiser);
        adView.setIconView(icon);
        adView.setPriceView(price);
        adView.setStoreView(store);
        adView.setStarRatingView(stars);
        // A null text hides its view. A non-null text, even an empty one, shows it.
        setText(headline, ad.getHeadline());
        setText(body, ad.getBody());
        setText(callToAction, ad.getCallToAction());
        setText(advertiser, ad.getAdvertiser());
        setText(price, ad.getPrice());
        setText(store, ad.getStore());
        // The icon view is hidden when the ad has no icon. Otherwise it gets the icon's drawable.
        icon.setVisibility(ad.getIcon() == null ? View.GONE : View.VISIBLE);
        if (ad.getIcon() != null) {
            icon.setImageDrawable(ad.getIcon().getDrawable());
        }
        stars.setVisibility(ad.getStarRating() == null ? View.GONE : View.VISIBLE);
        if (ad.getStarRating() != null) {
            // The rating is a Double, converted to float for the RatingBar, and a null rating
            // hides the bar instead.
            stars.setRating(ad.getStarRating().floatValue());
        }
        // Called last, after every asset view is registered and filled, which the ads SDK expects
        // for a unified native ad view.
        adView.setNativeAd(ad);
    }

    private static void setText(TextView view, String text) {
        // Visibility is set before the text, so a later ad that lacks this asset hides the view
        // again.
        view.setVisibility(text == null ? View.GONE : View.VISIBLE);
        view.setText(text);
    }

    public void onImageButtonClick() {
        // Only hides the card. The ad stays on the ad view and is not released here.
        setVisibility(View.GONE);
    }
}
