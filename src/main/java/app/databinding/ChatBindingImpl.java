/*
 * Concrete chat-screen binding: it maps four view slots from the layout, passes them to
 * ChatBinding, clears the container's tag and schedules a first rebind. With no binding expression
 * and no watched field, executeBindings just clears the dirty flags, and setActivity only records
 * the activity.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;

import de.garlania.almerioV2.ui.chat.ChatActivity;
import de.garlania.almerioV2.ui.chat.ChatTopBarView;
import de.garlania.yocutiegoogle.R;

public class ChatBindingImpl extends ChatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the three ids take slots 1 to 3 of the array mapBindings builds.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chatTopBarContainer, 1);
        sViewsWithIds.put(R.id.messagesList, 2);
        sViewsWithIds.put(R.id.input, 3);
    }
    private long dirtyFlags = -1L;

    public ChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding observes no fields, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (ChatTopBarView) bindings[1]
            , (MessageInput) bindings[3]
            , (MessagesList) bindings[2]
            );
        // initialize components
        this.chatTopBarContainer.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, which keeps hasPendingBindings true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
        
    }
    @Override
    public boolean hasPendingBindings() {
        // Synchronized with invalidateAll and executeBindings, which write the same flags.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2;
        }
        requestRebind();
    }
    @Override
    public void setActivity(@Nullable ChatActivity activity) {
        // No flag or rebind follows, because no expression reads the activity.
        this.mActivity = activity;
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
