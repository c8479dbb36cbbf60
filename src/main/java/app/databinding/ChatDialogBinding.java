/*
 * Abstract binding for one chat list row: an avatar, name, date, last message with its sender's
 * avatar, a lock icon, an unread bubble and a divider inside a frame root. The constructor stores
 * the views a subclass hands it, and the row's data arrives through the abstract setChat, which
 * ChatDialogBindingImpl fills in.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.garlania.almerio.api.model.Chat;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ChatDialogBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final ImageView chatLocked;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView date;
    @NonNull
    public final View divider;
    @NonNull
    public final FrameLayout dividerContainer;
    @NonNull
    public final TextView lastMessage;
    @NonNull
    public final CircleImageView lastMessageAvatar;
    @NonNull
    public final TextView name;
    /**
     * The row's root frame; ChatDialogBindingImpl passes slot 0 of its mapped views here.
     */
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final TextView unreadBubble;
    /**
     * Target of setChat; protected so the subclass can write it.
     */
    @Bindable
    protected Chat mChat;

    /**
     * Views are assigned by position, so reordering these parameters would silently misassign
     * views that share a type, such as the four text views.
     */
    protected ChatDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                CircleImageView avatar, ImageView chatLocked, RelativeLayout container, TextView date,
                                View divider, FrameLayout dividerContainer, TextView lastMessage,
                                CircleImageView lastMessageAvatar, TextView name, FrameLayout root, TextView unreadBubble) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.chatLocked = chatLocked;
        this.container = container;
        this.date = date;
        this.divider = divider;
        this.dividerContainer = dividerContainer;
        this.lastMessage = lastMessage;
        this.lastMessageAvatar = lastMessageAvatar;
        this.name = name;
        this.root = root;
        this.unreadBubble = unreadBubble;
    }

    public abstract void setChat(@Nullable Chat chat);

}
