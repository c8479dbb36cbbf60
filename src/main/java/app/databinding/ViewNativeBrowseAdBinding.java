/*
 * Abstract binding whose only exposed view is a native browse ad view, with no variables;
 * NativeAdBindingImpl supplies that view from its layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.garlania.almerioV2.ui.views.ads.NativeBrowseAdView;

public abstract class ViewNativeBrowseAdBinding extends ViewDataBinding {
  public final NativeBrowseAdView adView;

  protected ViewNativeBrowseAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NativeBrowseAdView adView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
  }
}
