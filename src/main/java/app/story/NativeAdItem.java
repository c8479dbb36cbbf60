/*
 * List entry that carries a unified native ad, returned unchanged by getNativeAd; subclasses
 * supply the rest.
 */
package app.story;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public abstract class NativeAdItem extends MultiItemEntityBase {
    private UnifiedNativeAd nativeAd;

    public NativeAdItem(UnifiedNativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    public UnifiedNativeAd getNativeAd() {
        return nativeAd;
    }
}
