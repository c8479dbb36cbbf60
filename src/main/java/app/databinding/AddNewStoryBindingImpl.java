package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import de.garlania.almerioV2.ui.main.stories.AddNewStoryActivity;
import de.garlania.yocutiegoogle.R;

/**
 * Binds the add-story layout and sends its three clicks to the activity. Each ClickHandler hands
 * back the source id it was built with, and onClick switches on that id.
 */
public class AddNewStoryBindingImpl extends AbstractAddNewStoryBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 13 of the bindings array are found by view id. Slot 0 is the root and slots 1
        // to 3 are the back button, submit button and logo image; the private constructor casts
        // all of them.
        sViewsWithIds.put(R.id.appCompatTextView, 4);
        sViewsWithIds.put(R.id.constraintLayout8, 5);
        sViewsWithIds.put(R.id.imageView6, 6);
        sViewsWithIds.put(R.id.txtStoryContent, 7);
        sViewsWithIds.put(R.id.constraintLayout2, 8);
        sViewsWithIds.put(R.id.story_text_2, 9);
        sViewsWithIds.put(R.id.linearLayoutStoryAdd, 10);
        sViewsWithIds.put(R.id.counter_text, 11);
        sViewsWithIds.put(R.id.slashText, 12);
        sViewsWithIds.put(R.id.counter_max, 13);
    }

    private final ConstraintLayout mRootView;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback2;
    // 0x1: activity changed, 0x2: listeners need to be bound
    private long mDirtyFlags = -1L;

    public AddNewStoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 is the size of the bindings array, one past the highest slot used (13).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14,
                sIncludes, sViewsWithIds));
    }

    @Override
    public void setActivity(AddNewStoryActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Ids 1, 2 and 3 match the ClickHandlers built for the back button, submit button and logo
        // image. A click while no activity is set does nothing.
        switch (sourceId) {
            case 1: {
                AddNewStoryActivity activity = this.mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.onBackButtonClick();
                }
                break;
            }
            case 2: {
                AddNewStoryActivity activity = this.mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.onSubmitButtonClick();
                }
                break;
            }
            case 3: {
                AddNewStoryActivity activity = this.mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.onLogoImageClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the same lock, so a flag set while this pass runs stays
        // set for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2 leads to view work. Bit 0x1 from setActivity is just cleared, because the
        // listeners read this.activity at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.logoImage.setOnClickListener(mCallback3);
            this.submitButton.setOnClickListener(mCallback2);
            this.backButton.setOnClickListener(mCallback1);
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
            // This assigns rather than ORs, so only the listener bit remains set after the call.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private AddNewStoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the casts must match the order of the super constructor's parameters. A
        // wrong slot number fails here with a ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatButton) bindings[2]
                , (android.widget.ImageButton) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[11]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
        );
        this.logoImage.setTag(null);
        this.submitButton.setTag(null);
        this.backButton.setTag(null);
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        mCallback3 = new ClickHandler(this, 3);
        mCallback2 = new ClickHandler(this, 2);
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
