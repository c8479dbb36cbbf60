/*
 * Declares an abstract base binding that holds the eleven views of a native ad layout. These are
 * the text fields, icon, call-to-action button, media view, star rating and the
 * UnifiedNativeAdView that contains them. It has no variables and no setters. The constructor
 * forwards the component, root and int to ViewDataBinding and stores each view in a public final
 * field, so ad-filling code can reach the views directly.
 */
package app.databinding;

import android.view.View;

public abstract class NativeAdBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.TextView headlineText;
    public final android.widget.ImageView appIconImage;
    public final android.widget.TextView advertiserText;
    public final android.widget.Button callToActionButton;
    public final android.widget.TextView priceText;
    public final com.google.android.gms.ads.formats.MediaView mediaView;
    public final android.widget.TextView bodyText;
    public final android.widget.RatingBar starsRatingBar;
    public final android.widget.TextView storeText;
    public final android.widget.TextView footerText;
    /**
     * The ad container view type from the Google Mobile Ads library, kept alongside its child
     * views.
     */
    public final com.google.android.gms.ads.formats.UnifiedNativeAdView adView;

    protected NativeAdBinding(Object bindingComponent, View view, int filter1
            , android.widget.TextView headlineText
            , android.widget.ImageView appIconImage
            , android.widget.TextView advertiserText
            , android.widget.Button callToActionButton
            , android.widget.TextView priceText
            , com.google.android.gms.ads.formats.MediaView mediaView
            , android.widget.TextView bodyText
            , android.widget.RatingBar starsRatingBar
            , android.widget.TextView storeText
            , android.widget.TextView footerText
            , com.google.android.gms.ads.formats.UnifiedNativeAdView adView
    ) {
        // The int is passed unchanged to ViewDataBinding; the concrete bindings shown pass 0 for
        // it.
        super(bindingComponent, view, filter1);
        this.headlineText = headlineText;
        this.appIconImage = appIconImage;
        this.advertiserText = advertiserText;
        this.callToActionButton = callToActionButton;
        this.priceText = priceText;
        this.mediaView = mediaView;
        this.bodyText = bodyText;
        this.starsRatingBar = starsRatingBar;
        this.storeText = storeText;
        this.footerText = footerText;
        this.adView = adView;
    }
}
