/*
 * Binds the system-notification item layout to a ChatNotificationHolder so that tapping its action
 * button calls readChat on the current holder. The constructor gathers the views into a ten-slot
 * array, passes nine of them to the superclass, creates one click handler and calls invalidateAll.
 * The next executeBindings sees bit 0x2 and puts the handler on actionButton. Later setViewModel
 * calls set only bit 0x1, since the handler reads the holder field each time it fires. After
 * construction, mDirtyFlags is read and changed only inside synchronized blocks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.notifications.ChatNotificationHolder;
import de.garlania.yocutiegoogle.R;

public class NotificationItemBindingImpl extends ItemNotificationsSystemBinding implements callback.ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mRoot;
    @NonNull
    private final View.OnClickListener mCallback;

    // 0x1: bound variable changed, 0x2: click listener not yet set
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        // Slots 2 to 9 are found by view id. Slot 0 is the root and slot 1 the action button, and
        // neither is listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.deleteOption, 2);
        sViewsWithIds.put(R.id.notificationTime, 3);
        sViewsWithIds.put(R.id.notificationsUserTimeIcon, 4);
        // Slot 5 is passed on as notificationImage and slot 6 as notificationBody.
        sViewsWithIds.put(R.id.notificationsImage, 5);
        sViewsWithIds.put(R.id.notificationsBody, 6);
        sViewsWithIds.put(R.id.notificationAdditionalText, 7);
        sViewsWithIds.put(R.id.bannerActionYo, 8);
        sViewsWithIds.put(R.id.notificationsUserReadIcon, 9);
    }

    public NotificationItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private NotificationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[8]
            , (ImageView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (Button) bindings[1]
            , (TextView) bindings[6]
            , (ImageView) bindings[5]
            , (ImageView) bindings[9]
            , (ImageView) bindings[4]
            );
        // Slot 0 is kept as the root LinearLayout; the superclass gets no reference to it.
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // Only one handler exists, so onClick does not switch on sourceId.
        this.mCallback = new callback.ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the starting -1L, which has every bit set, with just the listener bit.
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
    public void setViewModel(@Nullable ChatNotificationHolder ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ChatNotificationHolder viewModel = this.viewModel;



        // A click while no holder is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.readChat();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True on the first pass and after any invalidateAll. For example, flags of 0x1 from a
        // lone setViewModel give 0x1 & 0x2 = 0, so actionButton keeps the handler it already has.
        if ((dirtyFlags & 0x2L) != 0) {

            this.actionButton.setOnClickListener(mCallback);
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
