/*
 * Binds the single-line edit layout to a ProfileSinglelineEditActivity: the back button calls
 * finishWithTransition and the confirm button calls submitSingleline. The constructor maps six
 * slots, passes four views to SinglelineEditBinding, and keeps the root and the back button, which
 * the superclass does not hold. Two ClickHandler listeners, 1 for back and 2 for confirm, are
 * attached by the first executeBindings after invalidateAll sets bit 0x2. setActivity only stores
 * the activity and sets bit 0x1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import de.garlania.almerioV2.ui.profile.edit.BaseProfileEditActivity;
import de.garlania.almerioV2.ui.profile.edit.ProfileSinglelineEditActivity;
import de.garlania.yocutiegoogle.R;

import callback.ClickHandler;

public class SinglelineEditBindingImpl extends SinglelineEditBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewIds = new SparseIntArray();

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private final android.view.View.OnClickListener firstClickListener;

    private final android.view.View.OnClickListener secondClickListener;

    /**
     * Held here because the superclass has no back button field; it fills slot 1 of the bindings
     * array.
     */
    private final android.widget.ImageButton backButton;
    private long mDirtyFlags = -1L;
    static {
        // Slots 0 to 2 (the root, back button and confirm button) come from binding tags.
        sViewIds.put(R.id.txtEditTitle, 3);
        sViewIds.put(R.id.txtEdit, 4);
        sViewIds.put(R.id.constraintLayout2, 5);
    }
    public SinglelineEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 slots, indexes 0 through 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewIds));
    }

    @Override
    public void setActivity(ProfileSinglelineEditActivity activity) {
        this.activity = activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final void onClick(int viewId, View v) {
        // Case 1 reads the activity through the BaseProfileEditActivity type, to which it is
        // assignable. Case 2 needs the concrete type for submitSingleline. A null activity means
        // the tap is ignored.
        switch(viewId) {
            case 1: {
                BaseProfileEditActivity viewModel = this.activity;

                boolean variableNotNull = (viewModel != null);
                if (variableNotNull) {
                    viewModel.finishWithTransition();
                }
                break;
            }
            case 2: {
                ProfileSinglelineEditActivity viewModel = this.activity;

                boolean variableNotNull = (viewModel != null);
                if (variableNotNull) {
                    viewModel.submitSingleline();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step keeps flags set during the pass for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Confirm gets listener 2 and back gets listener 1, matching the cases in onClick.
        if ((dirtyFlags & 0x2L) != 0) {
            this.confirmButton.setOnClickListener(this.secondClickListener);
            this.backButton.setOnClickListener(this.firstClickListener);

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
    private SinglelineEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters: confirm from slot 2, container from 5, edit
        // field from 4, title from 3.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.confirmButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (ImageButton) bindings[1];
        this.backButton.setTag(null);
        setRootTag(root);
        // These numbers are the viewId values onClick receives.
        this.firstClickListener = new ClickHandler(this, 1);
        this.secondClickListener = new ClickHandler(this, 2);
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
