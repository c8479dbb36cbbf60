/*
 * Binds the top navigation bar and sends six click targets to the bound TopView. The constructor
 * casts the mapped views for the base class, creates six ClickHandlers with ids 1 to 6 and calls
 * invalidateAll(). The 0x2 bit it sets makes executeBindings() attach each handler to its view.
 * onClick switches on the id: 1 opens chats, 2 notifications, 3 stories and 4 browse, 5 toggles
 * the chat menu and 6 closes it. Each case does nothing until setView() has stored a view.
 */
package app.databinding;

import android.view.View;

public class TopViewBinding extends TopViewBaseBinding implements callback.ClickHandler.ClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts bindings;
    private static final android.util.SparseIntArray idsMap;

    static {
        bindings = null;
        idsMap = new android.util.SparseIntArray();
        // Slots 7 to 9 come from these ids. The root (slot 0) and slots 1 to 6 are not in this
        // map.
        idsMap.put(de.garlania.yocutiegoogle.R.id.userNotificationsIcon, 7);
        idsMap.put(de.garlania.yocutiegoogle.R.id.userNotificationsBadge, 8);
        idsMap.put(de.garlania.yocutiegoogle.R.id.notificationMenu, 9);
    }
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.Button mboundView6;
    private final android.view.View.OnClickListener browseListener;
    private final android.view.View.OnClickListener chatMenuListener;
    private final android.view.View.OnClickListener notificationsListener;
    private final android.view.View.OnClickListener storiesListener;
    private final android.view.View.OnClickListener chatsListener;
    private final android.view.View.OnClickListener closeChatMenuListener;

    public TopViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 10 slots: the root, views 1 to 6 and the three mapped ids.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, bindings, idsMap));
    }

    private TopViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the base constructor order, not slot order. Slot 9 is passed on
        // although no listener here is attached to it.
        super(bindingComponent, view, 0
                , (android.widget.ImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.ImageButton) bindings[5]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[3]
        );
        this.browseIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Kept in this class, not the base one. Its only use is the close-chat-menu listener
        // attached in executeBindings().
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.chatMenuButton.setTag(null);
        this.chatsAvatar.setTag(null);
        this.notificationsLayout.setTag(null);
        this.storiesIcon.setTag(null);
        setRootTag(view);
        // Handler ids do not follow field order: browse 4, chat menu 5, notifications 2, stories
        // 3, chats 1, close chat menu 6. onClick's cases must use the same numbers.
        this.browseListener = new callback.ClickHandler(this, 4);
        this.chatMenuListener = new callback.ClickHandler(this, 5);
        this.notificationsListener = new callback.ClickHandler(this, 2);
        this.storiesListener = new callback.ClickHandler(this, 3);
        this.chatsListener = new callback.ClickHandler(this, 1);
        this.closeChatMenuListener = new callback.ClickHandler(this, 6);
        // Must follow all six listener assignments, since executeBindings() attaches every one of them on bit
        // 0x2.
        invalidateAll();
    }

    @Override
    public void setView(de.garlania.almerioV2.ui.views.main.TopView View) {
        this.topView = View;
        synchronized (this) {
            // Bit 0x1 is not tested in executeBindings(); listeners look up the view when clicked, so nothing
            // needs rebinding.
            mDirtyFlags |= 0x1L;
        }
        // Observers are told that property 9 changed. The rebind that follows attaches nothing
        // new, since only 0x1 was added.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final void onClick(int callbackArg, android.view.View callbackArg_0) {
        // Read once so each case checks and calls the same view, even if setView runs during the
        // click.
        de.garlania.almerioV2.ui.views.main.TopView view = topView;
        // view != null
        boolean viewJavaLangObjectNull = false;

        // An id outside 1 to 6 matches no case and is ignored.
        switch (callbackArg) {
            case 1: {
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {


                    view.openChats();
                }
                break;
            }
            case 2: {
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {


                    view.openNotifications();
                }
                break;
            }
            case 3: {
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {


                    view.openStories();
                }
                break;
            }
            case 4: {
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {


                    view.openBrowse();
                }
                break;
            }
            case 5: {
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {


                    // Case 5 toggles the menu, while case 6, reached from mboundView6, only closes
                    // it.
                    view.toggleChatMenu();
                }
                break;
            }
            case 6: {
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {


                    view.closeChatMenu();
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
            // Copying and clearing under the lock keeps a bit raised by a concurrent setter for
            // the next pass.
            mDirtyFlags = 0;
        }


        // Example: after construction the flags are 0x2 and all six listeners are set. A later
        // setView leaves only 0x1, so none is reattached.
        if ((dirtyFlags & 0x2) != 0) {
            this.browseIcon.setOnClickListener(this.browseListener);
            // mboundView6 belongs to this class, so it is wired here beside the base-class views.
            this.mboundView6.setOnClickListener(this.closeChatMenuListener);
            this.chatMenuButton.setOnClickListener(this.chatMenuListener);
            this.chatsAvatar.setOnClickListener(this.chatsListener);
            this.notificationsLayout.setOnClickListener(this.notificationsListener);
            this.storiesIcon.setOnClickListener(this.storiesListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings(), and again after setView or
            // invalidateAll().
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 discards a pending 0x1, which triggers no work anyway.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // 0x1: top view variable changed, 0x2: click listeners still to be set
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
