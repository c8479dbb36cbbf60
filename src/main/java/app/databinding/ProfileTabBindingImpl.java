/*
 * Wires the three image buttons of the profile tab strip to a ProfileTabView. The constructor
 * creates one ClickHandler per button, with ids 1 to 3. The first binding pass, triggered by the
 * 0x2 flag from invalidateAll, installs them as click listeners. Each click returns through
 * onClick with its id; onClick reads mTabView at click time, calls the matching first, second or
 * third tab method, and does nothing while no tab view is set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;

public class ProfileTabBindingImpl extends ProfileTabBindingBase implements ClickHandler.ClickCallback {

    
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; the four slots hold the LinearLayout root in slot 0 and the
        // buttons in slots 1 to 3.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout linearLayout;
    // listeners
    private final View.OnClickListener mCallback14;
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback13;

    public ProfileTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProfileTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 2 and 3 become the first, second and third button, in that order.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            );
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new ClickHandler(this, 3);
        mCallback12 = new ClickHandler(this, 1);
        mCallback13 = new ClickHandler(this, 2);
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
    public void setTabView(de.garlania.almerioV2.ui.views.profile.single.ProfileTabView TabView) {
        this.mTabView = TabView;
        synchronized(this) {
            // This flag lies outside the 0x2 test in executeBindings, so setting the tab view
            // never reattaches the listeners. Clicks still reach the new view because onClick
            // reads mTabView each time.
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
        // Listeners are attached only on a full pass, which is marked by 0x2.
        if ((dirtyFlags & 0x2L) != 0) {
            this.firstButton.setOnClickListener(mCallback12);
            this.secondButton.setOnClickListener(mCallback13);
            this.thirdButton.setOnClickListener(mCallback14);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // tabView != null
        boolean tabViewJavaLangObjectNull = false;
        // tabView != null
        boolean tabViewJavaLangObjectNull1 = false;
        // tabView != null
        boolean tabViewJavaLangObjectNull2 = false;
        // tabView
        de.garlania.almerioV2.ui.views.profile.single.ProfileTabView tabView = mTabView;



        // mTabView was read once into a local before this switch, so each branch checks and calls
        // the same value; an id other than 1 to 3 does nothing.
        switch(sourceId) {
            case 1:
                // tabView != null
                tabViewJavaLangObjectNull = (tabView) != (null);
                if (tabViewJavaLangObjectNull) {


                    // The first button (id 1) leads here.
                    tabView.onFirstTabClicked();
                }
                break;
            // The third button's id is 3, and the second button's id is 2 in the case below.
            case 3:
                // tabView != null
                tabViewJavaLangObjectNull2 = (tabView) != (null);
                if (tabViewJavaLangObjectNull2) {


                    tabView.onThirdTabClicked();
                }
                break;
            case 2:
                // tabView != null
                tabViewJavaLangObjectNull1 = (tabView) != (null);
                if (tabViewJavaLangObjectNull1) {


                    tabView.onSecondTabClicked();
                }
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tabView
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
