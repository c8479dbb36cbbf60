/*
 * Maps a layout whose only view is its root, the banner LinearLayout, and performs no binding, so
 * executeBindings just resets mDirtyFlags. setView stores the view reference but marks nothing
 * dirty and requests no rebind, so it leaves the views and hasPendingBindings as they were.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.garlania.almerioV2.ui.views.profile.browse.ProfileBannerAdsView;

public class ProfileBannerAdsBindingImpl extends ProfileBannerAdsBinding {

    private static final ViewDataBinding.IncludedLayouts sBindingIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Both are null because the lone slot 0 is the root, so mapBindings needs no id table and
        // no includes and gets a length of 1.
        sBindingIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public ProfileBannerAdsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1,
                sBindingIncludes, sViewsWithIds));
    }

    @Override
    public void setView(ProfileBannerAdsView view) {
        // No flag or rebind follows this assignment.
        this.mBannerView = view;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x2 keeps hasPendingBindings true until the next executeBindings clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private ProfileBannerAdsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
        );
        // The root is bannerContainer itself. Its tag is cleared, and setRootTag then records this
        // binding on it.
        this.bannerContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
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
