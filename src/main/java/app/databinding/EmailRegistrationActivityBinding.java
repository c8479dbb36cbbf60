/*
 * Binds the email registration screen's layout by locating eight views, root included, in the
 * inflated hierarchy. It keeps the root layout and an image button for itself and hands the rest
 * to the base class. Three click listeners are created once in the constructor and attached to the
 * next, previous and image buttons on the first binding pass. Each click is routed through onClick
 * to the activity held in mActivity. A long of dirty bits, guarded by the object's lock, records
 * what must be rebound: invalidateAll and setActivity set bits and request a rebind, and
 * executeBindings takes and clears them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import de.garlania.yocutiegoogle.R;

public class EmailRegistrationActivityBinding extends EmailRegistrationBindingBase implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array built by mapBindings; slots 0 to 3 hold the root and the
     * other views of the layout.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.constraintLayout, 4);
        sViewsWithIds.put(R.id.txtTitle, 5);
        sViewsWithIds.put(R.id.imageView, 6);
        sViewsWithIds.put(R.id.pager, 7);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2, the
     * bit executeBindings checks before wiring listeners.
     */
    private long dirtyFlags = -1L;

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private final android.widget.ImageButton imageButton;

    private final android.view.View.OnClickListener secondCallback;

    private final android.view.View.OnClickListener thirdCallback;

    private final android.view.View.OnClickListener firstCallback;

    public EmailRegistrationActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has eight slots, one for each view index used below, 0 through 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private EmailRegistrationActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[3]
                , (android.widget.Button) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.ImageView) bindings[6]
                , (de.garlania.almerioV2.ui.views.EmailRegistrationViewPager) bindings[7]
                , (android.widget.TextView) bindings[5]
        );
        // Clears the tags used to find these views once they are held in fields.
        this.btnNext.setTag(null);
        this.btnPrevious.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageButton = (android.widget.ImageButton) bindings[1];
        this.imageButton.setTag(null);
        // Marks the root view with this binding so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // listeners
        secondCallback = new ClickHandler(this, 2);
        // Each listener carries an id that onClick switches on; executeBindings gives id 1 to the
        // image button, 2 to the previous button and 3 to the next button.
        thirdCallback = new ClickHandler(this, 3);
        firstCallback = new ClickHandler(this, 1);
        // Schedules the first binding pass, which attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so only the listener bit remains after a full invalidation.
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
    public void setActivity(@Nullable de.garlania.almerioV2.ui.registration.email.EmailRegistrationActivity activity) {
        // onClick reads the activity at click time, so a new value takes effect without rewiring
        // listeners; the 0x1 bit set below is not tested by executeBindings.
        this.mActivity = activity;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies property id 5 to any registered property callbacks before scheduling a rebind.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a change made during the pass sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the 0x2 bit from invalidateAll wires listeners, so they are attached on the first
        // pass and after each later invalidateAll, not on setActivity.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnNext.setOnClickListener(this.thirdCallback);
            this.btnPrevious.setOnClickListener(this.secondCallback);
            this.imageButton.setOnClickListener(this.firstCallback);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Example: a tap on the next button arrives with id 3 and calls onNextButtonClick; an id
        // with no case does nothing.
        switch (sourceId) {
            case 1: {
                de.garlania.almerioV2.ui.registration.email.EmailRegistrationActivity activity = this.mActivity;
                boolean activityactivityNull = false;
                // activity != null
                activityactivityNull = (activity) != (null);
                // A click before setActivity, or after the activity is set to null, is ignored.
                if (activityactivityNull) {
                    activity.onImageButtonClick();
                }
                break;
            }
            case 2: {
                de.garlania.almerioV2.ui.registration.email.EmailRegistrationActivity activity = this.mActivity;
                boolean activityactivityNull = false;
                // activity != null
                activityactivityNull = (activity) != (null);
                if (activityactivityNull) {
                    activity.onBackButtonClick();
                }
                break;
            }
            case 3: {
                de.garlania.almerioV2.ui.registration.email.EmailRegistrationActivity activity = this.mActivity;
                boolean activityactivityNull = false;
                // activity != null
                activityactivityNull = (activity) != (null);
                if (activityactivityNull) {
                    activity.onNextButtonClick();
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
