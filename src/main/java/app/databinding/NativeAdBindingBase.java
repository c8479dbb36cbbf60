/*
 * Abstract binding base that exposes a single NativeStoryAdView as a public final field, assigned
 * once by the constructor; it declares no variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.garlania.almerioV2.ui.views.ads.NativeStoryAdView;

public abstract class NativeAdBindingBase extends ViewDataBinding {
  public final NativeStoryAdView nativeAdView;

  protected NativeAdBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      NativeStoryAdView nativeAdView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nativeAdView = nativeAdView;
  }
}
