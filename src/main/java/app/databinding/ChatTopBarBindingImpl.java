/*
 * Binds the chat top bar layout to a ChatTopBarView: it shows the view's displayName in the title
 * and routes taps on five views back to that view. Dirty bit 0x1 means setChatTopBar was called
 * and 0x2 means a full invalidate; executeBindings attaches click listeners only on 0x2 and
 * rewrites the title on either bit. Each listener is a ClickHandler built with this object and an
 * id, and onClick switches on that id to call the current chatTopBar, ignoring taps while it is
 * null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import de.garlania.almerioV2.ui.chat.ChatTopBarView;
import de.garlania.yocutiegoogle.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class ChatTopBarBindingImpl extends ChatTopBarBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only slots 7 and 8 are found by id; slots 0 to 6 are located by their layout tags, which
        // the constructor clears afterwards.
        sViewsWithIds.put(R.id.chatTopBar, 7);
        sViewsWithIds.put(R.id.chatMenu, 8);
    }

    private final LinearLayout layout;

    private final View.OnClickListener callback3;

    private final View.OnClickListener callback4;

    private final View.OnClickListener callback1;

    private final View.OnClickListener callback2;

    private final View.OnClickListener callback5;

    private long dirtyFlags = -1;

    public ChatTopBarBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private ChatTopBarBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ImageButton) bindings[1], (LinearLayout) bindings[8], (ImageButton) bindings[4], (Button) bindings[6], (Button) bindings[5], (LinearLayout) bindings[7], (TextView) bindings[3], (CircleImageView) bindings[2]);
        this.backButton.setTag(null);
        this.menuButton.setTag(null);
        this.deleteButton.setTag(null);
        this.titleText.setTag(null);
        // The root LinearLayout at slot 0 is not passed to the base constructor, so this class
        // keeps it privately.
        this.layout = (LinearLayout) bindings[0];
        this.layout.setTag(null);
        this.blockButton.setTag(null);
        this.avatarImage.setTag(null);
        setRootTag(view);
        // The id given to each ClickHandler matches a case in onClick; the listeners are created
        // once and reused across every binding pass.
        this.callback3 = new ClickHandler(this, 3);
        this.callback4 = new ClickHandler(this, 4);
        this.callback1 = new ClickHandler(this, 1);
        this.callback2 = new ClickHandler(this, 2);
        this.callback5 = new ClickHandler(this, 5);
        // Sets the flags to 0x2 so the first pass attaches the listeners and writes the title.
        invalidateAll();
    }

    @Override
    public void setChatTopBar(ChatTopBarView chatTopBar) {
        // Stored before the dirty bit is raised, so the scheduled pass reads the new view.
        this.chatTopBar = chatTopBar;
        synchronized (this) {
            // Raises only 0x1, so the next pass rewrites the title but leaves the listeners
            // already attached.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // The field is read at tap time, so a tap reaches whichever ChatTopBarView is set at that
        // moment; a tap before setChatTopBar does nothing.
        switch (sourceId) {
            case 1: {
                boolean chatTopBarViewJavaLangObjectNull = false;
                ChatTopBarView chatTopBarView = this.chatTopBar;

                chatTopBarViewJavaLangObjectNull = (chatTopBarView) != (null);
                if (chatTopBarViewJavaLangObjectNull) {



                    chatTopBarView.closeChat();
                }
                break;
            }
            // Id 2 belongs to the avatar image and closes the chat just as the back button's id 1
            // does.
            case 2: {
                boolean chatTopBarViewJavaLangObjectNull = false;
                ChatTopBarView chatTopBarView = this.chatTopBar;

                chatTopBarViewJavaLangObjectNull = (chatTopBarView) != (null);
                if (chatTopBarViewJavaLangObjectNull) {



                    chatTopBarView.closeChat();
                }
                break;
            }
            case 3: {
                boolean chatTopBarViewJavaLangObjectNull = false;
                ChatTopBarView chatTopBarView = this.chatTopBar;

                chatTopBarViewJavaLangObjectNull = (chatTopBarView) != (null);
                if (chatTopBarViewJavaLangObjectNull) {



                    chatTopBarView.toggleMenu();
                }
                break;
            }
            case 4: {
                boolean chatTopBarViewJavaLangObjectNull = false;
                ChatTopBarView chatTopBarView = this.chatTopBar;

                chatTopBarViewJavaLangObjectNull = (chatTopBarView) != (null);
                if (chatTopBarViewJavaLangObjectNull) {



                    chatTopBarView.blockUser();
                }
                break;
            }
            case 5: {
                boolean chatTopBarViewJavaLangObjectNull = false;
                ChatTopBarView chatTopBarView = this.chatTopBar;

                chatTopBarViewJavaLangObjectNull = (chatTopBarView) != (null);
                if (chatTopBarViewJavaLangObjectNull) {



                    chatTopBarView.deleteChat();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setter that runs during this pass
        // raises bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String chatTopBarViewDisplayName = null;
        ChatTopBarView chatTopBar = this.chatTopBar;
        // Example: after construction the flags are 0x2, so the title is set to displayName, or to
        // null if no ChatTopBarView has been given yet.
        if ((dirtyFlags & 0x3) != 0) {


            if (chatTopBar != null) {
                // read chatTopBar.displayName
                chatTopBarViewDisplayName = chatTopBar.displayName;
            }
        }
        // Only a full invalidate reattaches listeners; each one reads chatTopBar at tap time, so a
        // new ChatTopBarView needs no new listener.
        if ((dirtyFlags & 0x2) != 0) {
            this.backButton.setOnClickListener(this.callback1);
            this.menuButton.setOnClickListener(this.callback3);
            this.deleteButton.setOnClickListener(this.callback5);
            this.blockButton.setOnClickListener(this.callback4);
            this.avatarImage.setOnClickListener(this.callback2);
        }
        if ((dirtyFlags & 0x3) != 0) {


            TextViewBindingAdapter.setText(this.titleText, chatTopBarViewDisplayName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2;
        }
        requestRebind();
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
