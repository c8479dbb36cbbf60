/*
 * Data-binding class for the stories layout. The public constructor collects the inflated views
 * into a two-slot array: slot 0 is the root swipe-refresh layout and slot 1 is the list, found by
 * its id. The private constructor passes those views to the base binding and queues a first
 * rebind. mDirtyFlags records pending work, but executeBindings only clears it, because no
 * expression in the layout is bound.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.ViewStoriesBinding;
import de.garlania.almerioV2.ui.views.stories.StoriesView;
import de.garlania.yocutiegoogle.R;

/**
 * Binding of view_stories: the root swipe-to-refresh layout and its list. The StoriesView is only
 * stored; nothing in the layout is bound to it.
 */
public class ViewStoriesBindingImpl extends ViewStoriesBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Lists the views that have an id but no binding expression, each with its slot; the root
     * needs no entry because it always takes slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    /**
     * -1 sets every bit, so the binding counts as pending until executeBindings runs for the first
     * time.
     */
    private long mDirtyFlags = -1L;

    public ViewStoriesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 2 is the slot count, one for the root and one for the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ViewStoriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1], (SwipeRefreshLayout) bindings[0]);
        // Clears the root's layout tag before setRootTag stores this binding on the root view.
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setStories(@Nullable StoriesView stories) {
        // Neither a dirty bit nor a rebind is set here, so assigning stories leaves the views
        // unchanged.
        this.stories = stories;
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the one flag bit. Any nonzero value makes hasPendingBindings return true
            // until executeBindings resets it to 0.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is bound, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so setting a variable generically is refused and stories can
        // only be set through setStories.
        return false;
    }
}
