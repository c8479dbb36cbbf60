package app.databinding;

import android.view.View;

import de.garlania.almerioV2.ui.main.stories.StoriesFragment;

/**
 * Binds no variables and sets no listeners. The fragment is only stored, and executeBindings() only clears the
 * pending state.
 */
public class StoriesBinding extends StoriesBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts bindings;
    private static final android.util.SparseIntArray idsMap;

    static {
        bindings = null;
        idsMap = new android.util.SparseIntArray();
        idsMap.put(de.garlania.yocutiegoogle.R.id.tablayout, 1);
        idsMap.put(de.garlania.yocutiegoogle.R.id.viewpager, 2);
    }
    private final android.widget.LinearLayout mboundView0;

    public StoriesBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 3 slots: the root at 0 plus the two mapped ids at 1 and 2.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, bindings, idsMap));
    }

    private StoriesBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (com.google.android.material.tabs.TabLayout) bindings[1]
                , (androidx.viewpager.widget.ViewPager) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Nothing is applied here; a pass only marks the binding as clean.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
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
     * Only a non-zero value matters, because no method in this class tests bit 0x2.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // only stores the fragment; nothing is rebound for it
    @Override
    public void setFragment(StoriesFragment fragment) {
        this.fragment = fragment;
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
