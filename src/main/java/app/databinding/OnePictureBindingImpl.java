/*
 * Binds the single-picture layout, finding the picture and progress bar by id into slots 1 and 2,
 * with the root ConstraintLayout in slot 0. With no binding expressions, the dirty mask only
 * records that a pass is due; executeBindings clears it, and setPictureView stores its value
 * without scheduling anything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.garlania.almerioV2.ui.views.CustomGridViewItemPicture;
import de.garlania.almerioV2.ui.views.profile.single.OnePictureView;
import de.garlania.yocutiegoogle.R;

public class OnePictureBindingImpl extends OnePictureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profileImageDetail, 1);
        sViewsWithIds.put(R.id.progressBarPicture, 2);

    }

    // views
    private final ConstraintLayout mboundView0;


    private long mDirtyFlags = -1L;

    public OnePictureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root and the two views mapped by id; there are no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }
    private OnePictureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CustomGridViewItemPicture) bindings[1]
                , (ProgressBar) bindings[2]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidate all binding expressions
        invalidateAll();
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
            // Any non-zero value would do, because executeBindings never checks bits; the value
            // only keeps hasPendingBindings true until the next pass.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Only id 5 is accepted; a value of the wrong type fails at the cast with
            // ClassCastException.
            case 5 :
                setPictureView((OnePictureView) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setPictureView(@Nullable OnePictureView PictureView) {
        // No rebind is requested because nothing in this layout reads the picture view.
        this.mPictureView = PictureView;
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
