/*
 * Binds the menu layout to a MenuView and turns taps on its four image buttons into calls to
 * openProfile, openCuties, openNotificationsList and openFilters. The constructor maps eleven
 * slots, passes the buttons, labels, chat bubble and YoView to MenuBinding, and keeps the root
 * ConstraintLayout. It also creates four ClickHandler listeners numbered 1 to 4. invalidateAll
 * sets bit 0x2 so the first executeBindings attaches those listeners. setMenu only sets bit 0x1,
 * which executeBindings skips, because onClick reads menuView when a tap arrives.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import de.garlania.almerioV2.ui.views.main.MenuView;
import de.garlania.almerioV2.ui.views.main.YoView;
import de.garlania.yocutiegoogle.R;

import callback.ClickHandler;

public class MenuBindingImpl extends MenuBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds ids for slots 5 to 10. Slots 0 to 4 (the root and the four buttons) come from their
     * binding tags instead.
     */
    private static final SparseIntArray sViewIds = new SparseIntArray();

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private final android.view.View.OnClickListener firstClickListener;

    private final android.view.View.OnClickListener secondClickListener;

    private final android.view.View.OnClickListener thirdClickListener;

    private final android.view.View.OnClickListener fourthClickListener;
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;
    static {
        sViewIds.put(R.id.lblMenuBrowse, 5);
        sViewIds.put(R.id.lblMenuChat, 6);
        sViewIds.put(R.id.lblMenuCuties, 7);
        sViewIds.put(R.id.lblMenuStories, 8);
        sViewIds.put(R.id.uncheckChatBubble, 9);
        sViewIds.put(R.id.viewYo, 10);
    }
    public MenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 slots, indexes 0 through 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewIds));
    }

    @Override
    public void setMenu(MenuView menuView) {
        this.menuView = menuView;
        synchronized(this) {
            // executeBindings does not read bit 0x1. Setting it only makes hasPendingBindings true
            // until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final void onClick(int viewId, View v) {
        // viewId is the ClickHandler number: 1 is the first button, 2 the second, 3 the third and
        // 4 the fourth. With no MenuView set, the tap is dropped.
        switch(viewId) {
            case 1: {
                MenuView viewModel = this.menuView;

                boolean variableNotNull = (viewModel != null);
                if (variableNotNull) {
                    viewModel.openProfile();
                }
                break;
            }
            case 2: {
                MenuView viewModel = this.menuView;

                boolean variableNotNull = (viewModel != null);
                if (variableNotNull) {
                    viewModel.openCuties();
                }
                break;
            }
            case 3: {
                MenuView viewModel = this.menuView;

                boolean variableNotNull = (viewModel != null);
                if (variableNotNull) {
                    viewModel.openNotificationsList();
                }
                break;
            }
            case 4: {
                MenuView viewModel = this.menuView;

                boolean variableNotNull = (viewModel != null);
                if (variableNotNull) {
                    viewModel.openFilters();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together under the lock means flags set during the pass
        // survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Listeners are attached only when 0x2 is set, which happens through invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            this.firstMenuButton.setOnClickListener(this.firstClickListener);
            this.fourthMenuButton.setOnClickListener(this.fourthClickListener);
            this.thirdMenuButton.setOnClickListener(this.thirdClickListener);
            this.secondMenuButton.setOnClickListener(this.secondClickListener);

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
    private MenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The buttons sit in slots 1 to 4 but are passed as bindings[1], [4], [3], [2] to match
        // the parameter order first, fourth, third, second.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[1]
            , (ImageButton) bindings[4]
            , (ImageButton) bindings[3]
            , (ImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (YoView) bindings[10]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.firstMenuButton.setTag(null);
        this.fourthMenuButton.setTag(null);
        this.thirdMenuButton.setTag(null);
        this.secondMenuButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Each listener's number selects the case onClick runs for it.
        this.firstClickListener = new ClickHandler(this, 1);
        this.secondClickListener = new ClickHandler(this, 2);
        this.thirdClickListener = new ClickHandler(this, 3);
        this.fourthClickListener = new ClickHandler(this, 4);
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
