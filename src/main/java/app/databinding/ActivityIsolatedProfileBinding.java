/*
 * Binds the isolated-profile layout. mapBindings finds four views; the root LinearLayout gets its
 * tag cleared, and the other three are exposed as public fields. With no variables or expressions,
 * the dirty flag only tracks whether a pass is pending, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.garlania.almerioV2.ui.views.main.YoView;
import de.garlania.almerioV2.ui.views.profile.view.IsolatedProfileTopNavigationView;
import de.garlania.yocutiegoogle.R;

/**
 * Binding of activity_isolated_profile: the top bar, the container of the profile item and the yo
 * button. It has no variables.
 */
public class ActivityIsolatedProfileBinding extends ViewDataBinding {

    /**
     * Null because this layout includes no other bound layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the tagged root; the others are found by id.
        sViewsWithIds.put(R.id.viewTopNavigation, 1);
        sViewsWithIds.put(R.id.profileContainer, 2);
        sViewsWithIds.put(R.id.viewYo, 3);
    }

    public final IsolatedProfileTopNavigationView topNavigation;

    public final FrameLayout profileContainer;

    public final YoView yoView;

    private final LinearLayout rootLayout;
    /**
     * -1 marks everything dirty until the constructor's invalidateAll narrows it to 1 and the
     * first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ActivityIsolatedProfileBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three ids in the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityIsolatedProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // mapBindings finds the root by its tag, so clearing the tag here leaves it free for other
        // code; setRootTag then links this binding to the root.
        this.rootLayout.setTag(null);
        this.topNavigation = (IsolatedProfileTopNavigationView) bindings[1];
        this.profileContainer = (FrameLayout) bindings[2];
        this.yoView = (YoView) bindings[3];
        setRootTag(root);
        invalidateAll();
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules a binding pass instead of running executeBindings right away.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
