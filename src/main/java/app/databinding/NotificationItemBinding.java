/*
 * Binds a notification row and routes a click on its read-chat button to the bound notification
 * holder. The constructor casts the mapped views for the base class, creates one ClickHandler with
 * id 1 and calls invalidateAll(). That sets bit 0x2, so the next executeBindings() attaches the
 * handler to the button. setItem() only stores the holder. onClick reads the field at click time
 * and calls readChat() when it is not null.
 */
package app.databinding;

import android.view.View;

public class NotificationItemBinding extends NotificationBaseBinding implements callback.ClickHandler.ClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts bindings;
    private static final android.util.SparseIntArray idsMap;

    static {
        bindings = null;
        idsMap = new android.util.SparseIntArray();
        // Slots 2 to 11 come from these ids. Slot 0 is the root, and slot 1, used for the
        // read-chat button below, is not in this map.
        idsMap.put(de.garlania.yocutiegoogle.R.id.deleteOption, 2);
        idsMap.put(de.garlania.yocutiegoogle.R.id.notificationUserTime, 3);
        idsMap.put(de.garlania.yocutiegoogle.R.id.notificationsUserTimeIcon, 4);
        idsMap.put(de.garlania.yocutiegoogle.R.id.notificatioUserBell, 5);
        idsMap.put(de.garlania.yocutiegoogle.R.id.notificationsUserAvatar, 6);
        idsMap.put(de.garlania.yocutiegoogle.R.id.notificationsUserTitle, 7);
        idsMap.put(de.garlania.yocutiegoogle.R.id.notificationsUserIcon, 8);
        idsMap.put(de.garlania.yocutiegoogle.R.id.notificationsUserBody, 9);
        idsMap.put(de.garlania.yocutiegoogle.R.id.notificationActionButton, 10);
        idsMap.put(de.garlania.yocutiegoogle.R.id.notificationsUserReadIcon, 11);
    }
    private final android.widget.LinearLayout mboundView0;
    private final android.view.View.OnClickListener clickListener;

    public NotificationItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 12 slots: the root, the read-chat button and the ten mapped ids.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 12, bindings, idsMap));
    }

    private NotificationItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the base constructor order, not slot order; for example the read-chat
        // button is slot 1 but the fourth argument.
        super(bindingComponent, view, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.Button) bindings[10]
                , (android.widget.Button) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.readChatButton.setTag(null);
        setRootTag(view);
        // Id 1 comes back as callbackArg in onClick, which ignores it since this is the only
        // listener.
        this.clickListener = new callback.ClickHandler(this, 1);
        // Runs after clickListener is set, since the 0x2 flag it raises makes executeBindings() attach that
        // field.
        invalidateAll();
    }

    @Override
    public void setItem(app.notifications.YoNotificationHolder Item) {
        this.item = Item;
        synchronized (this) {
            // Bit 0x1 triggers no work in executeBindings(); the new item is only read when a click happens.
            mDirtyFlags |= 0x1L;
        }
        // Observers are told that property 5 changed. requestRebind() then schedules
        // executeBindings(), which does no work for bit 0x1 alone.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final void onClick(int callbackArg, android.view.View callbackArg_0) {
        // Read once into a local so the null check and the call use the same holder even if
        // setItem runs in between.
        app.notifications.YoNotificationHolder item = this.item;
        // item != null
        boolean itemJavaLangObjectNull = false;


        // Until an item is set, a click does nothing.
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
            // Flags are copied and cleared under the lock, so a setter that runs during binding
            // raises its bit for the next pass instead of losing it.
            mDirtyFlags = 0;
        }


        // Example: after construction the flags are 0x2, so the listener is attached. A later
        // setItem leaves 0x1, and this test skips.
        if ((dirtyFlags & 0x2) != 0) {
            this.readChatButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings(), and again after each
            // setItem or invalidateAll().
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than or-ing drops a pending 0x1, which triggers no work anyway.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // 0x1: item variable changed, 0x2: click listener still to be set
    private long mDirtyFlags = 0xffffffffffffffffL;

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
