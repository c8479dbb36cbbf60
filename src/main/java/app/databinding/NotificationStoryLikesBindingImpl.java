/*
 * Binds one story-likes notification row by mapping nine views, slots 2 to 9 by id and slot 1, the
 * action button, by its binding tag, and connecting the action button to the item's readChat. The
 * dirty mask has two bits under the object's lock: 0x1 when a new item is set and 0x2 for a full
 * invalidation. Only 0x2 causes work in executeBindings, which attaches the single click listener.
 * The listener reads the current item when it is clicked, so swapping items needs no
 * re-attachment.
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

import callback.ClickHandler;
import app.notifications.StoryLikesNotificationHolder;
import de.garlania.yocutiegoogle.R;

public class NotificationStoryLikesBindingImpl extends NotificationStoryLikesBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These slot numbers must match the casts passed to the super constructor below; slot 0 is
        // the root row and slot 1 the action button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.deleteOption, 2);
        sViewsWithIds.put(R.id.notificationTime, 3);
        sViewsWithIds.put(R.id.notificationsUserTimeIcon, 4);
        sViewsWithIds.put(R.id.notificationsImage, 5);
        sViewsWithIds.put(R.id.notificationsBody, 6);
        sViewsWithIds.put(R.id.notificationAdditionalText, 7);
        sViewsWithIds.put(R.id.bannerActionView, 8);
        sViewsWithIds.put(R.id.notificationsUserReadIcon, 9);

    }

    // views
    private final LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback1;


    private long mDirtyFlags = -1L;

    public NotificationStoryLikesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10,
                sIncludes, sViewsWithIds));
    }
    private NotificationStoryLikesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is watched, so onFieldChange never has a case to
        // handle.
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
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Resets the tag that the action button carried so that mapBindings could find it.
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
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
            // 0x2 is the full-invalidation bit; assigning it drops a pending 0x1, which
            // executeBindings does not act on anyway.
            mDirtyFlags = 2L;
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
            // Only variable id 5 is accepted; any other id returns false and nothing is stored.
            case 5 :
                setItem((StoryLikesNotificationHolder) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable StoryLikesNotificationHolder Item) {
        this.mItem = Item;
        synchronized(this) {
            // Sets 0x1 and requests a rebind, but executeBindings has no branch for 0x1; the new
            // item takes effect at the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        StoryLikesNotificationHolder item = mItem;


        // The item was copied into a local, so the null check and the call use the same object
        // even if setItem runs concurrently; with no item the click does nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {




            item.readChat();
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the mask is 0x2, so the listener is attached once; a later
        // setItem leaves 0x1, and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(mCallback1);
        }
    }
}
