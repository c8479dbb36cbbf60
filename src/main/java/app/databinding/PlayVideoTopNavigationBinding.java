/*
 * Binds the video player's top navigation bar to a PlayVideoTopNavigationView, routing taps on its
 * close and play buttons to onCloseClick and onPlayClick. No view is looked up by id: all three
 * come from layout tags. Bit 0x1 marks setTopNavigation and 0x2 a full invalidate; only 0x2
 * attaches the listeners. Each tap reads mTopNavigation when it happens and does nothing while it
 * is null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import de.garlania.almerioV2.ui.views.profile.video.PlayVideoTopNavigationView;

public class PlayVideoTopNavigationBinding extends AbstractPlayVideoTopNavigationBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because every view is found by tag, so mapBindings fills slots 0 to 2 without an id
     * table.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final View.OnClickListener callback1;

    private final View.OnClickListener callback2;

    private long dirtyFlags = -1;

    public PlayVideoTopNavigationBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private PlayVideoTopNavigationBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ImageButton) bindings[1], (AppCompatButton) bindings[2], (ConstraintLayout) bindings[0]);
        // The three tags were needed only to find the views during mapBindings, so each is
        // cleared.
        this.closeButton.setTag(null);
        this.playButton.setTag(null);
        this.controlsLayout.setTag(null);
        setRootTag(view);
        this.callback1 = new ClickHandler(this, 1);
        this.callback2 = new ClickHandler(this, 2);
        // Sets the flags to 0x2 so the first pass attaches both listeners.
        invalidateAll();
    }

    @Override
    public void setTopNavigation(PlayVideoTopNavigationView topNavigation) {
        // Written to the protected base field that onClick reads.
        this.mTopNavigation = topNavigation;
        synchronized (this) {
            // Raises only 0x1, which executeBindings does not test, so the scheduled pass leaves
            // the listeners as they are.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        switch (sourceId) {
            // Id 1 is the close button's listener, as wired in executeBindings.
            case 1: {
                boolean topNavigationJavaLangObjectNull = false;
                PlayVideoTopNavigationView topNavigation = this.mTopNavigation;

                topNavigationJavaLangObjectNull = (topNavigation) != (null);
                if (topNavigationJavaLangObjectNull) {



                    topNavigation.onCloseClick();
                }
                break;
            }
            case 2: {
                boolean topNavigationJavaLangObjectNull = false;
                PlayVideoTopNavigationView topNavigation = this.mTopNavigation;

                topNavigationJavaLangObjectNull = (topNavigation) != (null);
                if (topNavigationJavaLangObjectNull) {



                    topNavigation.onPlayClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taken and cleared under the lock, so a concurrent setter's bit is kept for the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2) != 0) {
            this.closeButton.setOnClickListener(this.callback1);
            this.playButton.setOnClickListener(this.callback2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
