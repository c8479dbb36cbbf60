/*
 * Wraps a native ad as a list item with the fixed type 100 and hands the ad to a story ad view
 * when bound.
 */
package app.story.items;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import app.story.NativeAdItem;
import de.garlania.almerioV2.ui.views.ads.NativeStoryAdView;

public class StoryAdItem extends NativeAdItem {

    public StoryAdItem(UnifiedNativeAd nativeAd) {
        super(nativeAd);
    }

    @Override
    public int getItemType() {
        return 100;
    }

    public void bindAd(NativeStoryAdView storyAdView) {
        storyAdView.setNativeAd(getNativeAd());
    }
}
