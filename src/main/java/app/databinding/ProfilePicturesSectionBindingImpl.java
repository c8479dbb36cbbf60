/*
 * Binds the profile pictures screen to its activity and routes taps on one image button to it. The
 * constructor maps four slots, keeps the root and the image button, passes the label and list to
 * the base class, and creates a single click listener. The first binding pass, triggered by
 * invalidateAll, attaches that listener. Later clicks reach onClick, which calls the activity if
 * one is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import de.garlania.yocutiegoogle.R;

public class ProfilePicturesSectionBindingImpl extends ProfilePicturesSectionBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The label at slot 2 and the list at slot 3 are found by id; slot 0 is the root and slot 1
     * the image button.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.lblImageIndicator, 2);
        sViewsWithIds.put(R.id.rvPictures, 3);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long dirtyFlags = -1L;

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private final android.widget.ImageButton imageButton;

    private final android.view.View.OnClickListener callback;

    public ProfilePicturesSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ProfilePicturesSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageButton = (android.widget.ImageButton) bindings[1];
        this.imageButton.setTag(null);
        setRootTag(root);
        // listeners
        callback = new ClickHandler(this, 1);
        // The single listener built just above is attached by the first pass this schedules;
        // onClick does not switch on its id, so every click it reports is treated as the image
        // button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable de.garlania.almerioV2.ui.profile.ProfilePicturesSectionActivity activity) {
        // Stored for onClick to read at click time; the 0x1 bit set below is not tested in
        // executeBindings, so no rewiring happens.
        this.activity = activity;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a setter running during the pass leaves
        // its bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Attaches the listener only on a full invalidation, that is, the first pass and any later
        // invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            this.imageButton.setOnClickListener(this.callback);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        de.garlania.almerioV2.ui.profile.ProfilePicturesSectionActivity activity = this.activity;
        boolean activityactivityNull = false;
        // activity != null
        activityactivityNull = (activity) != (null);
        // A click arriving before setActivity, or after the activity is cleared to null, does
        // nothing.
        if (activityactivityNull) {
            activity.onImageButtonClick();
        }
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
