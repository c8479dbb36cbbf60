/*
 * Abstract base for a notification row binding. It holds the row's views in final fields and a
 * bindable YoNotificationHolder item that subclasses set through setItem. Eleven views come in
 * through the constructor. bannerLayout is the exception: it is read from the root once, during
 * construction. setHolder is a second name for setItem and forwards to it.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.notifications.YoNotificationHolder;
import de.garlania.yocutiegoogle.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract binding of item_notifications_user, a yo or match row. The locked placeholder that
 * replaces the avatar has no binding slot and is looked up by its id.
 */
public abstract class NotificationBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView deleteOption;
    @NonNull
    public final ImageView readIndicator;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final Button readChatButton;
    @NonNull
    public final TextView time;
    @NonNull
    public final CircleImageView userPicture;
    @NonNull
    public final TextView body;
    @NonNull
    public final ImageView typeIcon;
    @NonNull
    public final ImageView readIcon;
    @NonNull
    public final ImageView timeIcon;
    @NonNull
    public final AppCompatTextView title;
    /**
     * Unlike the other fields it is not a constructor parameter, so a subclass cannot supply or
     * replace it.
     */
    @NonNull
    public final View bannerLayout;
    @Bindable
    protected YoNotificationHolder item;

    /**
     * Views are matched to fields by position, and several share a type (five ImageViews, two
     * Buttons, two TextViews). A swapped argument therefore compiles without error and binds the
     * wrong view.
     */
    protected NotificationBaseBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView deleteOption
            , ImageView readIndicator
            , Button actionButton
            , Button readChatButton
            , TextView time
            , CircleImageView userPicture
            , TextView body
            , ImageView typeIcon
            , ImageView readIcon
            , ImageView timeIcon
            , AppCompatTextView title
    ) {
        super(bindingComponent, root, localFieldCount);
        this.deleteOption = deleteOption;
        this.readIndicator = readIndicator;
        this.actionButton = actionButton;
        this.readChatButton = readChatButton;
        this.time = time;
        this.userPicture = userPicture;
        this.body = body;
        this.typeIcon = typeIcon;
        this.readIcon = readIcon;
        this.timeIcon = timeIcon;
        this.title = title;
        // The lookup runs once, after super, on the root passed in. A view given this id later is
        // not picked up.
        this.bannerLayout = root.findViewById(R.id.notificationsUserLocked);
    }

    public abstract void setItem(@Nullable YoNotificationHolder item);

    /**
     * Adds nothing of its own, so calling either name has the same effect, and a null holder is
     * passed on unchanged.
     */
    public void setHolder(@Nullable YoNotificationHolder holder) {
        setItem(holder);
    }
}
