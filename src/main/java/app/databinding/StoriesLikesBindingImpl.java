/*
 * Binds the stories-likes layout: a SwipeRefreshLayout root holding a ConstraintLayout and a
 * RecyclerView, with no listeners. The constructor maps three slots and passes them to
 * StoriesLikesBinding. invalidateAll sets bit 0x2, and executeBindings just clears the flags.
 * setValue stores a string in value without marking anything dirty or requesting a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.garlania.yocutiegoogle.R;

public class StoriesLikesBindingImpl extends StoriesLikesBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        // Slot 0, the refresh layout root, is found by its binding tag rather than by id.
        sViewIds.put(R.id.constraintLayout, 1);
        sViewIds.put(R.id.rvStoriesLikes, 2);
    }
    private long mDirtyFlags = -1L;

    public StoriesLikesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewIds));
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    private StoriesLikesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        // Clears the binding tag that mapBindings used to find the root.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setValue(String value) {
        // executeBindings never reads value, so storing it leaves the views as they are.
        this.value = value;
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
