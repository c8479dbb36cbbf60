/*
 * Abstract data-binding base that keeps the views of a native ad row in final fields, set once by
 * a subclass constructor, plus one settable NativeBrowseAdView variable. The subclass looks up the
 * views, hands them to the constructor in parameter order, and implements setAdView. adView is
 * protected so that code can store the value.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import de.garlania.almerioV2.ui.views.ads.NativeBrowseAdView;

/**
 * Holds the views of the browse native ad layout (ad_unified_browse) and its ad view variable.
 */
public abstract class NativeAdBaseBinding extends ViewDataBinding {

  public final TextView adAdvertiser;
  public final ImageView adAppIcon;
  public final TextView adBody;
  public final Button adCallToAction;
  public final TextView adHeadline;
  public final TextView adPrice;
  public final RatingBar adStars;
  public final TextView adStore;
  public final LinearLayout advertiserLayout;
  public final ImageButton imageButton;
  public final LinearLayout linearLayout3;
  public final LinearLayout topLayout;
  public final UnifiedNativeAdView unifiedAdView;

  /**
   * Stays null until something assigns it; nothing in this class reads it.
   */
  protected NativeBrowseAdView adView;

  /**
   * Views are matched to fields only by position. Swapping two arguments of the same type, such as
   * adBody and adHeadline (both TextView), compiles without error but binds the wrong views.
   */
  protected NativeAdBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adAdvertiser, ImageView adAppIcon, TextView adBody, Button adCallToAction,
      TextView adHeadline, TextView adPrice, RatingBar adStars, TextView adStore,
      LinearLayout advertiserLayout, ImageButton imageButton, LinearLayout linearLayout3,
      LinearLayout topLayout, UnifiedNativeAdView unifiedAdView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adAdvertiser = adAdvertiser;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adPrice = adPrice;
    this.adStars = adStars;
    this.adStore = adStore;
    this.advertiserLayout = advertiserLayout;
    this.imageButton = imageButton;
    this.linearLayout3 = linearLayout3;
    this.topLayout = topLayout;
    this.unifiedAdView = unifiedAdView;
  }

  /**
   * Abstract, so the implementation decides how the new value is stored and whether a rebind is
   * requested.
   */
  public abstract void setAdView(NativeBrowseAdView adView);
}
