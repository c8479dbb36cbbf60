/*
 * Maps a layout from an array of root views rather than a single one and performs no binding
 * beyond resetting its dirty flag. The root ConstraintLayout, the grid and the title text fill
 * three slots. setView only stores the view reference, with no flag or rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.garlania.almerioV2.ui.views.profile.browse.ProfilePicturesView;
import de.garlania.yocutiegoogle.R;

public class ProfilePicturesBindingImpl extends ProfilePicturesBinding {

    private static final ViewDataBinding.IncludedLayouts sBindingIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sBindingIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slot 2 comes from an id. Slot 0 is the ConstraintLayout, and slot 1, the grid, is
        // found by its binding tag.
        sViewsWithIds.put(R.id.appCompatTextView3, 2);
    }

    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    /**
     * mapBindings searches every view in roots and fills a three-slot array.
     */
    public ProfilePicturesBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3,
                sBindingIncludes, sViewsWithIds));
    }

    @Override
    public void setView(ProfilePicturesView view) {
        // Only stores the reference, so hasPendingBindings and the views are unaffected.
        this.mPicturesView = view;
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private ProfilePicturesBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The base class gets roots[0] as its root view, so roots must hold at least one view.
        super(bindingComponent, roots[0], 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (de.garlania.almerioV2.ui.views.CustomGridView) bindings[1]
        );
        this.picturesGrid.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on each view in roots, not only on the first.
        setRootTag(roots);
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
