/*
 * Binds the verification picture screen to its activity and routes its two buttons there. The
 * constructor maps seven slots, keeps the root for itself and passes the labels, buttons,
 * container and picture view to the base class. It also creates two click listeners, which the
 * first binding pass attaches: id 2 to the action button and id 1 to the close button. onClick
 * forwards each id to the matching activity method when an activity is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import de.garlania.yocutiegoogle.R;

public class VerificationPictureBindingImpl extends VerificationPictureBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The labels at slots 3 and 4, the container at 5 and the picture at 6 are found by id; slot 0
     * is the root, 1 the close button and 2 the action button.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appCompatTextView4, 3);
        sViewsWithIds.put(R.id.appCompatTextView8, 4);
        sViewsWithIds.put(R.id.constraintLayout2, 5);
        sViewsWithIds.put(R.id.imageView5, 6);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long dirtyFlags = -1L;

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private final android.view.View.OnClickListener secondCallback;

    private final android.view.View.OnClickListener firstCallback;

    public VerificationPictureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private VerificationPictureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatButton) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageButton) bindings[1]
        );
        // Clears the tags of the views found without an id, once they are held in fields.
        this.actionButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.closeButton.setTag(null);
        setRootTag(root);
        // listeners
        secondCallback = new ClickHandler(this, 2);
        // The ids 2 and 1 must match the cases in onClick; swapping them would send a close tap to
        // onActionButtonClick.
        firstCallback = new ClickHandler(this, 1);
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
    public void setActivity(@Nullable de.garlania.almerioV2.ui.profile.VerificationPictureActivity activity) {
        // Read by onClick at click time, so a new activity takes effect without rebinding the
        // listeners; the 0x1 bit set below is not tested in executeBindings.
        this.activity = activity;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies property id 5 to registered callbacks, then schedules a rebind.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a concurrent setter's bit survives for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Listeners are attached only after invalidateAll, which the constructor runs once.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(this.secondCallback);
            this.closeButton.setOnClickListener(this.firstCallback);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Example: a tap on the close button arrives as id 1 and calls onCloseButtonClick; an
        // unknown id matches no case and is dropped.
        switch (sourceId) {
            case 1: {
                de.garlania.almerioV2.ui.profile.VerificationPictureActivity activity = this.activity;
                boolean activityactivityNull = false;
                // activity != null
                activityactivityNull = (activity) != (null);
                // Ignored while no activity is set.
                if (activityactivityNull) {
                    activity.onCloseButtonClick();
                }
                break;
            }
            case 2: {
                de.garlania.almerioV2.ui.profile.VerificationPictureActivity activity = this.activity;
                boolean activityactivityNull = false;
                // activity != null
                activityactivityNull = (activity) != (null);
                if (activityactivityNull) {
                    activity.onActionButtonClick();
                }
                break;
            }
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
