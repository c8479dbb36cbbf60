/*
 * Binds a layout that has no single root. Its top-level views arrive as an array, and mapBindings
 * fills three slots without any id map. The slots go to the base constructor as ad view, grid item
 * and progress bar. As in the other bindings without variables, invalidateAll() only raises a flag
 * that executeBindings() clears.
 */
package app.databinding;

import android.view.View;

public class GridItemBinding extends GridItemBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts bindings;
    private static final android.util.SparseIntArray idsMap;

    static {
        bindings = null;
        // No id map, so no view is looked up by id. Every slot used below must be filled by
        // mapBindings from the views array itself.
        idsMap = null;
    }

    public GridItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] views) {
        this(bindingComponent, views, mapBindings(bindingComponent, views, 3, bindings, idsMap));
    }

    private GridItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        // views[0] serves as the root given to ViewDataBinding, while setRootTag(views) below
        // marks every view in the array.
        super(bindingComponent, views[0], 0
                , (de.garlania.almerioV2.ui.views.ads.NativeBrowseAdView) bindings[1]
                , (de.garlania.almerioV2.ui.views.CustomGridViewItem) bindings[0]
                , (android.widget.ProgressBar) bindings[2]
        );
        this.browseAdView.setTag(null);
        this.gridItemView.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(views);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a run only resets the flags.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Only non-zero matters, since executeBindings() tests no bit.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // non-zero while bindings are pending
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
