package app.story;

import com.google.android.gms.ads.formats.f_2;

/**
 * List entry that wraps a native ad. Subclasses supply the item type.
 */
public abstract class NativeAdItem extends MultiItemEntityBase {
    private f_2 nativeAd;

    public NativeAdItem(f_2 nativeAd) {
        this.nativeAd = nativeAd;
    }

    public f_2 getNativeAd() {
        return nativeAd;
    }
}
