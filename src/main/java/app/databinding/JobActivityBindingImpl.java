/*
 * Binds the job screen layout to a JobActivity by wiring its back and submit buttons to that
 * activity's click methods. Dirty bit 0x1 marks setActivity and 0x2 a full invalidate, and
 * listeners are attached only on 0x2. Because onClick reads the activity field when a tap arrives,
 * setting a new activity needs no rebinding of the buttons, and taps that arrive while no activity
 * is set are ignored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import de.garlania.almerioV2.ui.optional.JobActivity;
import de.garlania.yocutiegoogle.R;

public class JobActivityBindingImpl extends JobActivityBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 3 to 7 are found by id; slots 0 to 2 are located by layout tag and have their tags
        // cleared in the constructor.
        sViewsWithIds.put(R.id.appCompatTextView, 3);
        sViewsWithIds.put(R.id.appCompatTextView2, 4);
        sViewsWithIds.put(R.id.imgLogo, 5);
        sViewsWithIds.put(R.id.txtJob, 6);
        sViewsWithIds.put(R.id.constraintLayout2, 7);
    }

    private final ConstraintLayout layout;

    private final View.OnClickListener callback1;

    private final View.OnClickListener callback2;

    private long dirtyFlags = -1;

    public JobActivityBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private JobActivityBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatButton) bindings[2], (ImageButton) bindings[1], (ConstraintLayout) bindings[7], (ImageView) bindings[5], (AppCompatEditText) bindings[6]);
        this.submitButton.setTag(null);
        this.backButton.setTag(null);
        // The root ConstraintLayout at slot 0 is not passed to the base constructor, so this class
        // keeps it.
        this.layout = (ConstraintLayout) bindings[0];
        this.layout.setTag(null);
        setRootTag(view);
        this.callback1 = new ClickHandler(this, 1);
        this.callback2 = new ClickHandler(this, 2);
        // Replaces the initial -1 with 0x2 so the first pass attaches both listeners.
        invalidateAll();
    }

    @Override
    public void setActivity(JobActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // Only 0x1 is raised, and executeBindings tests just 0x2, so the scheduled pass writes
            // nothing to the views.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        switch (sourceId) {
            // Id 1 is the back button's listener and calls onImageButtonClick.
            case 1: {
                boolean activityJavaLangObjectNull = false;
                JobActivity activity = this.activity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.onImageButtonClick();
                }
                break;
            }
            // Id 2 is the submit button's listener and calls onButtonClick.
            case 2: {
                boolean activityJavaLangObjectNull = false;
                JobActivity activity = this.activity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.onButtonClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and resets under the lock, so bits raised by a concurrent setter survive
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2) != 0) {
            this.submitButton.setOnClickListener(this.callback2);
            this.backButton.setOnClickListener(this.callback1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from a setActivity call until the next pass clears the flags, even though
            // that pass changes no view.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2;
        }
        requestRebind();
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
