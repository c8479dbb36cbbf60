/*
 * Concrete profile videos binding built from an array of root views rather than a single root.
 * mapBindings walks all of them into three slots, with slot 0 the root constraint layout, 1 the
 * grid and 2 the label, and the first root is handed to the base class as its root. No expression
 * reads the videos view, so executeBindings only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.garlania.almerioV2.ui.views.CustomGridView;
import de.garlania.almerioV2.ui.views.profile.browse.ProfileVideosView;
import de.garlania.yocutiegoogle.R;

public class ProfileVideosBindingImpl extends ProfileVideosBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the label has an id entry; mapBindings finds the grid in slot 1 without one.
        sViewsWithIds.put(R.id.appCompatTextView3, 2);
    }
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout root;

    public ProfileVideosBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Three slots across all roots: root, grid and label.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private ProfileVideosBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (AppCompatTextView) bindings[2]
            , (CustomGridView) bindings[1]
            );
        // initialize components
        this.videoGrid.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // Tags every root view with this binding, not just the first.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
        
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags with 0x2; hasPendingBindings stays true until the next
            // executeBindings.
            dirtyFlags = 0x2;
        }
        requestRebind();
    }
    @Override
    public void setProfileVideosView(@Nullable ProfileVideosView videosView) {
        // Stored only; no flag or rebind follows, since no expression uses the view.
        this.mVideosView = videosView;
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
