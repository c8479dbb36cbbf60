/*
 * Binds the single-profile toolbar, where three image views and the root container are located by
 * binding tag in slots 0 to 3 and a transparent view is found by id into slot 4. Each image view
 * gets its own ClickHandler, whose source id selects onCloseClick, onSettingsClick or
 * onMyProfileClick on the navigation view current at click time. Bit 1 of the dirty mask marks a
 * new navigation view and bit 4 a full invalidation; executeBindings attaches the listeners only
 * for 4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import de.garlania.almerioV2.ui.views.profile.single.ProfileTopNavigationView;
import de.garlania.yocutiegoogle.R;

public class ViewSingleProfileToolbarBindingImpl extends ViewSingleProfileToolbarBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Initialized inline and filled in the static block; the only view mapped by id is the
     * transparent view in slot 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.transparentView, 4);

    }

    // listeners
    private final View.OnClickListener mCallback2;
    /**
     * Three listeners, each wrapping this binding with a different source id: 1, 2 or 3.
     */
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;


    private long mDirtyFlags = -1L;

    public ViewSingleProfileToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }
    private ViewSingleProfileToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root itself is passed as the container in slot 0, so no separate private root field
        // is kept.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[3]
                , (ImageView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (View) bindings[4]
        );
        // Resets the tags that the four views carried so that mapBindings could find them.
        this.firstImageView.setTag(null);
        this.secondImageView.setTag(null);
        this.thirdImageView.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        mCallback3 = new ClickHandler(this, 3);
        mCallback1 = new ClickHandler(this, 1);
        // invalidate all binding expressions
        invalidateAll();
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
            // Assigning 4 discards a pending bit 1; executeBindings acts only on 4.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 5 :
                setNavigationView((ProfileTopNavigationView) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setNavigationView(@Nullable ProfileTopNavigationView NavigationView) {
        this.navigationView = NavigationView;
        synchronized(this) {
            // Bit 1 requests a rebind that changes no view, since onClick reads navigationView at
            // click time.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Source ids follow the listeners attached in executeBindings: 1 on firstImageView, 3 on
        // secondImageView and 2 on thirdImageView.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // navigationView != null
                boolean navigationViewJavaLangObjectNull = false;
                // navigationView
                ProfileTopNavigationView navigationView = this.navigationView;


                // The field was copied into a local, so the check and the call use the same
                // object; a null navigation view drops the click, and the two cases below use the
                // same guard.
                navigationViewJavaLangObjectNull = (navigationView) != (null);
                if (navigationViewJavaLangObjectNull) {




                    navigationView.onCloseClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // navigationView != null
                boolean navigationViewJavaLangObjectNull = false;
                // navigationView
                ProfileTopNavigationView navigationView = this.navigationView;


                navigationViewJavaLangObjectNull = (navigationView) != (null);
                if (navigationViewJavaLangObjectNull) {




                    navigationView.onSettingsClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // navigationView != null
                boolean navigationViewJavaLangObjectNull = false;
                // navigationView
                ProfileTopNavigationView navigationView = this.navigationView;


                navigationViewJavaLangObjectNull = (navigationView) != (null);
                if (navigationViewJavaLangObjectNull) {




                    navigationView.onMyProfileClick();
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the mask is 4, so all three listeners are attached; after
        // only setNavigationView it is 1, 1 & 4 is 0, and the block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {
            this.firstImageView.setOnClickListener(mCallback1);
            // secondImageView gets source 3, which calls onMyProfileClick, and thirdImageView gets
            // source 2, which calls onSettingsClick, so the source ids do not follow the field
            // order.
            this.secondImageView.setOnClickListener(mCallback3);
            this.thirdImageView.setOnClickListener(mCallback2);
        }
    }
}
