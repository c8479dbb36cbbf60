/*
 * Concrete binding for the unified native ad layout: it locates eleven views once and hands them
 * to NativeAdBinding as typed fields. The layout declares no binding variables, so invalidateAll
 * only marks the binding dirty, and executeBindings just clears that mark without touching any
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import de.garlania.yocutiegoogle.R;

public class AdUnifiedStoryBindingImpl extends NativeAdBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 1 to 10 are found by view id; slot 0 is left for the root, which mapBindings locates
     * by its layout tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.textView, 1);
        sViewsWithIds.put(R.id.ad_app_icon, 2);
        sViewsWithIds.put(R.id.ad_headline, 3);
        sViewsWithIds.put(R.id.ad_advertiser, 4);
        sViewsWithIds.put(R.id.ad_stars, 5);
        sViewsWithIds.put(R.id.ad_body, 6);
        sViewsWithIds.put(R.id.ad_media, 7);
        sViewsWithIds.put(R.id.ad_call_to_action, 8);
        sViewsWithIds.put(R.id.ad_price, 9);
        sViewsWithIds.put(R.id.ad_store, 10);
    }

    private long dirtyFlags = -1;

    public AdUnifiedStoryBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The count 11 covers the ten id slots plus the root at slot 0.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private AdUnifiedStoryBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each cast must match the view type at that slot; a mismatch throws ClassCastException
        // here, at construction.
        super(bindingComponent, view, 0, (TextView) bindings[3], (ImageView) bindings[2], (TextView) bindings[4], (Button) bindings[8], (TextView) bindings[9], (MediaView) bindings[7], (TextView) bindings[6], (RatingBar) bindings[5], (TextView) bindings[10], (TextView) bindings[1], (UnifiedNativeAdView) bindings[0]);
        this.adView.setTag(null);
        setRootTag(view);
        // Replaces the initial -1 with the single bit 0x1 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound from variables, so the pass only resets the dirty bits, after which
            // hasPendingBindings returns false.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field or included binding is watched for changes here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids; its variables are set through the setters.
        return false;
    }
}
