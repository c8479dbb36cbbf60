/*
 * Binds the notification-settings tab layout to a NotificationSettingsTabView so that each of its
 * three buttons calls a matching method on it. With no id table, mapBindings finds all four views
 * through their layout tags: slot 0 is the root, and slots 3, 2 and 1 become firstButton,
 * secondButton and thirdButton. Each button gets a handler whose id equals its slot, and onClick
 * maps id 3 to onFirstButtonClick, 2 to onSecondButtonClick and 1 to onThirdButtonClick.
 * invalidateAll sets bit 0x2 so the next executeBindings attaches the handlers. setSettingsTab
 * sets only 0x1, because the handlers read the settingsTab field at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.garlania.almerioV2.ui.views.settings.NotificationSettingsTabView;

public class NotificationSettingsTabBindingImpl extends NotificationSettingsTabBinding implements callback.ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mRoot;
    @NonNull
    private final View.OnClickListener mCallback3;
    @NonNull
    private final View.OnClickListener mCallback1;
    @NonNull
    private final View.OnClickListener mCallback2;

    // 0x1: bound variable changed, 0x2: click listeners not yet set
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        // Null because every bound view is located by its layout tag, not by id.
        sViewsWithIds = null;
    }

    public NotificationSettingsTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus three buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NotificationSettingsTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is reversed: the first button parameter, firstButton, comes from slot 3.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (Button) bindings[2]
            , (Button) bindings[1]
            );
        // These clears, and the root's below, remove the binding tags once the views have been
        // collected.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Handler ids match the slots: 3 for firstButton, 2 for secondButton and 1 for
        // thirdButton.
        this.mCallback3 = new callback.ClickHandler(this, 3);
        this.mCallback1 = new callback.ClickHandler(this, 1);
        this.mCallback2 = new callback.ClickHandler(this, 2);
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
    public void setSettingsTab(@Nullable NotificationSettingsTabView SettingsTab) {
        this.settingsTab = SettingsTab;
        // Bit 0x1 only keeps hasPendingBindings true until the next executeBindings; no view is
        // changed for it.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            // Id 1 belongs to the handler on thirdButton, hence onThirdButtonClick.
            case 1: {
                // localize variables for thread safety
                // settingsTab != null
                boolean settingsTabJavaLangObjectNull = false;
                // settingsTab
                NotificationSettingsTabView settingsTab = this.settingsTab;



                // Each case reads settingsTab once and skips the call when it is null.
                settingsTabJavaLangObjectNull = (settingsTab) != (null);
                if (settingsTabJavaLangObjectNull) {




                    settingsTab.onThirdButtonClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // settingsTab != null
                boolean settingsTabJavaLangObjectNull = false;
                // settingsTab
                NotificationSettingsTabView settingsTab = this.settingsTab;



                settingsTabJavaLangObjectNull = (settingsTab) != (null);
                if (settingsTabJavaLangObjectNull) {




                    settingsTab.onSecondButtonClick();
                }
                break;
            }
            // Id 3 belongs to firstButton's handler.
            case 3: {
                // localize variables for thread safety
                // settingsTab != null
                boolean settingsTabJavaLangObjectNull = false;
                // settingsTab
                NotificationSettingsTabView settingsTab = this.settingsTab;



                settingsTabJavaLangObjectNull = (settingsTab) != (null);
                if (settingsTabJavaLangObjectNull) {




                    settingsTab.onFirstButtonClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each button receives the handler whose id matches its slot. For example, secondButton
        // (slot 2) gets mCallback2, and sourceId 2 leads to onSecondButtonClick.
        if ((dirtyFlags & 0x2L) != 0) {

            this.firstButton.setOnClickListener(mCallback3);
            this.secondButton.setOnClickListener(mCallback2);
            this.thirdButton.setOnClickListener(mCallback1);
        }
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
