/*
 * Concrete binding for the user profile layout: it locates the root, two top views, the toolbar,
 * the tab view and the list, and feeds the bound User to both top views. setUser stores the user,
 * sets dirty bit 0x1L and schedules a rebind, while invalidateAll sets 0x2L. executeBindings
 * passes the current user whenever either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.garlania.almerio.api.model.User;
import de.garlania.yocutiegoogle.R;

public class UserProfileBindingImpl extends UserProfileBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Six slots: 0 the root, 1 the top view, 2 the top navigation view, then the toolbar, tab
        // view and list at 3 to 5 by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.htab_toolbar2, 3);
        sViewsWithIds.put(R.id.profileTabView, 4);
        sViewsWithIds.put(R.id.rvProfileView, 5);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public UserProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UserProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (de.garlania.almerioV2.ui.views.profile.single.ProfileTabView) bindings[4]
            , (de.garlania.almerioV2.ui.views.profile.single.ProfileTopNavigationView) bindings[2]
            , (de.garlania.almerioV2.ui.views.profile.single.ProfileTopView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The two top views carry layout tags, which are cleared here; the views matched by id
        // need no clearing.
        this.topNavigationView.setTag(null);
        this.topView.setTag(null);
        setRootTag(root);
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
    public void setUser(User User) {
        this.user = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's property change before queuing the rebind.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The user is read after the flags are taken, so this pass uses the latest user set before
        // it.
        de.garlania.almerio.api.model.User user = this.user;
        // 0x3L covers both bits. Example: setUser alone leaves 0x1L, and 0x1L & 0x3L is nonzero,
        // so both views get the new user; a full invalidate leaves 0x2L and re-sends the current
        // user.
        if ((dirtyFlags & 0x3L) != 0) {

                    this.topNavigationView.setUser(user);
                    this.topView.setUser(user);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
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
