/*
 * Abstract binding for the chat screen: it holds the top bar container, the top bar view, the
 * message input and the message list, plus a chat activity variable that subclasses set through
 * setActivity. The protected constructor only stores the views it is given; ChatBindingImpl
 * supplies them from the mapped layout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;

import de.garlania.almerioV2.ui.chat.ChatActivity;
import de.garlania.almerioV2.ui.chat.ChatTopBarView;

public abstract class ChatBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout chatTopBarContainer;
    @NonNull
    public final ChatTopBarView chatTopBar;
    @NonNull
    public final MessageInput input;
    @NonNull
    public final MessagesList messagesList;
    /**
     * Written by the subclass's setActivity; protected so the subclass can reach it.
     */
    @Bindable
    protected ChatActivity mActivity;

    protected ChatBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout chatTopBarContainer,
                          ChatTopBarView chatTopBar, MessageInput input, MessagesList messagesList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatTopBarContainer = chatTopBarContainer;
        this.chatTopBar = chatTopBar;
        this.input = input;
        this.messagesList = messagesList;
    }

    public abstract void setActivity(@Nullable ChatActivity activity);

}
