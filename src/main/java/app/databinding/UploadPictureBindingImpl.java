/*
 * Connects the upload picture screen's close button, picture image and upload button to the
 * activity stored in the base. The constructor creates three ClickHandlers with ids 1, 2 and 3,
 * and the first binding pass, triggered by the 0x2 flag from invalidateAll, attaches them. onClick
 * reads the activity at click time: id 1 calls onCloseClicked, while ids 2 and 3 both call
 * onSelectPictureClicked, so tapping the image and tapping the upload button have the same effect.
 * While the activity is null, a click calls nothing.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import de.garlania.yocutiegoogle.R;

public class UploadPictureBindingImpl extends UploadPictureBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the text view and the inner layout are looked up by id, at slots 4 and 5. Slot 0
        // holds the root, and slots 1 to 3 hold the close button, picture image and upload button.
        sViewsWithIds.put(R.id.appCompatTextView4, 4);
        sViewsWithIds.put(R.id.constraintLayout2, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    // listeners
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback9;

    public UploadPictureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 slots, numbered 0 to 5, as laid out in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UploadPictureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base order by slot: text view 4, upload button 3, close button 1, inner layout 5,
        // picture image 2.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.widget.ImageButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[2]
            );
        // Tags are cleared on the three clickable views and on the root; the two views looked up
        // by id keep their tags.
        this.uploadButton.setTag(null);
        this.closeButton.setTag(null);
        this.pictureImage.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new ClickHandler(this, 2);
        mCallback11 = new ClickHandler(this, 3);
        mCallback9 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setActivity(de.garlania.almerioV2.ui.optional.UploadPictureActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Setting the activity does not reattach the listeners, because executeBindings tests
            // only 0x2; clicks still see the new activity, because onClick reads it each time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listeners are attached only on the full pass that invalidateAll marks.
        if ((dirtyFlags & 0x2L) != 0) {
            this.uploadButton.setOnClickListener(mCallback11);
            this.closeButton.setOnClickListener(mCallback9);
            this.pictureImage.setOnClickListener(mCallback10);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity != null
        boolean activityJavaLangObjectNull1 = false;
        // activity
        de.garlania.almerioV2.ui.optional.UploadPictureActivity activity = this.activity;
        // activity != null
        boolean activityJavaLangObjectNull3 = false;



        // Each case checks the local copy for null on its own; an unknown id does nothing.
        switch(sourceId) {
            case 1:
                // activity != null
                activityJavaLangObjectNull1 = (activity) != (null);
                if (activityJavaLangObjectNull1) {


                    activity.onCloseClicked();
                }
                break;
            // The picture image (id 2) and the upload button (id 3) call the same activity method.
            case 2:
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.onSelectPictureClicked();
                }
                break;
            case 3:
                // activity != null
                activityJavaLangObjectNull3 = (activity) != (null);
                if (activityJavaLangObjectNull3) {


                    activity.onSelectPictureClicked();
                }
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/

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
