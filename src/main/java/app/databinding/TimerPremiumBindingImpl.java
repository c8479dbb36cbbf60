/*
 * Maps a LinearLayout root with a timer image and a premium button and performs no binding, so
 * executeBindings only resets mDirtyFlags. Content and click handling for these views are left to
 * whoever holds the public fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.garlania.yocutiegoogle.R;

public class TimerPremiumBindingImpl extends TimerPremiumBinding {

    private static final ViewDataBinding.IncludedLayouts sBindingIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sBindingIncludes = null;
        // Slot 0 is the root, and slots 1 and 2 come from these ids, which gives the length of 3
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.timerImage, 1);
        sViewsWithIds.put(R.id.premiumButton, 2);
    }

    private final LinearLayout rootLayout;
    /**
     * Every bit starts set. The constructor's invalidateAll replaces that with 0x1, and the first
     * pass clears it.
     */
    private long mDirtyFlags = -1L;

    public TimerPremiumBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
                sBindingIncludes, sViewsWithIds));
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private TimerPremiumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the button before the image, so slot 2 is passed ahead of
        // slot 1.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[2]
                , (android.widget.ImageView) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root has no public field, so it is kept here. Its tag is cleared, and setRootTag
        // then records this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
