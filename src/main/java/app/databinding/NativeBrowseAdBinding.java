package app.databinding;

import android.view.View;

/**
 * Binds the native browse ad layout. Only the image button gets a listener, and a click on it
 * reaches the bound ad view through onClick.
 */
public class NativeBrowseAdBinding extends NativeAdBaseBinding implements callback.ClickHandler.ClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts bindings;
    private static final android.util.SparseIntArray idsMap;

    static {
        bindings = null;
        idsMap = new android.util.SparseIntArray();
        // Each id maps to its slot in the array from mapBindings, and the constructor reads the
        // views back by these numbers. Slots 0 and 1 are not listed; those are the two views whose
        // tags are cleared in the constructor.
        idsMap.put(de.garlania.yocutiegoogle.R.id.topLayout, 2);
        idsMap.put(de.garlania.yocutiegoogle.R.id.ad_headline, 3);
        idsMap.put(de.garlania.yocutiegoogle.R.id.advertiserLayout, 4);
        idsMap.put(de.garlania.yocutiegoogle.R.id.ad_advertiser, 5);
        idsMap.put(de.garlania.yocutiegoogle.R.id.ad_stars, 6);
        idsMap.put(de.garlania.yocutiegoogle.R.id.ad_app_icon, 7);
        idsMap.put(de.garlania.yocutiegoogle.R.id.ad_body, 8);
        idsMap.put(de.garlania.yocutiegoogle.R.id.ad_call_to_action, 9);
        idsMap.put(de.garlania.yocutiegoogle.R.id.ad_price, 10);
        idsMap.put(de.garlania.yocutiegoogle.R.id.ad_store, 11);
        idsMap.put(de.garlania.yocutiegoogle.R.id.linearLayout3, 12);
    }
    private final android.view.View.OnClickListener clickListener;

    public NativeBrowseAdBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 13 is the highest slot used (12) plus one; a smaller count would make the casts below
        // read past the array.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 13, bindings, idsMap));
    }

    private NativeBrowseAdBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.Button) bindings[9]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[10]
                , (android.widget.RatingBar) bindings[6]
                , (android.widget.TextView) bindings[11]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.ImageButton) bindings[1]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[2]
                , (com.google.android.gms.ads.formats.UnifiedNativeAdView) bindings[0]
        );
        // Tags are cleared only after both views have been read out of the array into fields.
        this.imageButton.setTag(null);
        this.unifiedAdView.setTag(null);
        setRootTag(view);
        // Id 1 is the callbackArg onClick receives. With a single listener, onClick never checks
        // it.
        this.clickListener = new callback.ClickHandler(this, 1);
        // Must come after clickListener is assigned: invalidateAll() sets bit 0x2, and executeBindings() attaches that field
        // when it sees the bit.
        invalidateAll();
    }

    @Override
    public void setAdView(de.garlania.almerioV2.ui.views.ads.NativeBrowseAdView AdView) {
        this.adView = AdView;
        synchronized (this) {
            // Only bit 0x1 is set, and executeBindings() tests only 0x2, so a new ad view rebinds nothing;
            // onClick reads the field at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * The field is read once into a local, so the null check and the call use the same reference.
     * A click before any ad view is set does nothing.
     */
    @Override
    public final void onClick(int callbackArg, android.view.View callbackArg_0) {
        de.garlania.almerioV2.ui.views.ads.NativeBrowseAdView adView = this.adView;
        // adView != null
        boolean adViewJavaLangObjectNull = false;


        adViewJavaLangObjectNull = (adView) != (null);
        if (adViewJavaLangObjectNull) {


            adView.onImageButtonClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under one lock, so a flag set during this pass stays pending
        // for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }


        if ((dirtyFlags & 0x2) != 0) {
            this.imageButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Replaces the flags with exactly 0x2, dropping any pending 0x1, so the next executeBindings() reattaches
     * the listener.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // 0x1: ad view variable changed, 0x2: click listener still to be set
    private long mDirtyFlags = 0xffffffffffffffffL;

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
