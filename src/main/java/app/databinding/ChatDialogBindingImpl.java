/*
 * Concrete chat row binding. The constructor maps eleven slots, the root frame plus ten ids,
 * reorders them into ChatDialogBinding's parameter order, clears the root's tag and invalidates.
 * No expression uses the chat, so executeBindings only resets the flags and setChat only stores
 * the value; nothing in this class writes to the row's views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.garlania.almerio.api.model.Chat;
import de.garlania.yocutiegoogle.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class ChatDialogBindingImpl extends ChatDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id gets the slot index the constructor reads back, so dialogAvatar at 2 becomes the
        // avatar and dialogContainer at 1 the container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialogContainer, 1);
        sViewsWithIds.put(R.id.dialogAvatar, 2);
        sViewsWithIds.put(R.id.dialogName, 3);
        sViewsWithIds.put(R.id.dialogDate, 4);
        sViewsWithIds.put(R.id.dialogLastMessageUserAvatar, 5);
        sViewsWithIds.put(R.id.dialogLastMessage, 6);
        sViewsWithIds.put(R.id.dialogChatLocked, 7);
        sViewsWithIds.put(R.id.dialogUnreadBubble, 8);
        sViewsWithIds.put(R.id.dialogDividerContainer, 9);
        sViewsWithIds.put(R.id.dialogDivider, 10);
    }
    private long dirtyFlags = -1L;

    public ChatDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: index 0 for the root and 1 to 10 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ChatDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked to match parameter order rather than ascending index; for example slot
        // 7, the lock icon, is the second view argument.
        super(bindingComponent, root, 0
                , (CircleImageView) bindings[2]
                , (ImageView) bindings[7]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[4]
                , (View) bindings[10]
                , (FrameLayout) bindings[9]
                , (TextView) bindings[6]
                , (CircleImageView) bindings[5]
                , (TextView) bindings[3]
                , (FrameLayout) bindings[0]
                , (TextView) bindings[8]
        );
        // initialize components
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        // Checked under the lock so it sees the value invalidateAll or executeBindings last wrote.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a pending full rebind; hasPendingBindings reports true until
            // executeBindings runs.
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public void setChat(@Nullable Chat chat) {
        // Stored without setting a dirty flag, so setting a new chat does not schedule a rebind.
        this.mChat = chat;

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
