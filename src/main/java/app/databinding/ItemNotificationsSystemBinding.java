/*
 * Declares the view fields of the system-notification item layout and a bound
 * ChatNotificationHolder, and provides inflate helpers that create the binding from
 * R.layout.item_notifications_system. The three-argument inflate fills in DataBindingUtil's
 * default component and delegates to the four-argument form. That form asks
 * ViewDataBinding.inflateInternal for the binding and casts it to this type. A subclass passes the
 * nine views to the constructor in parameter order and implements setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.notifications.ChatNotificationHolder;
import de.garlania.yocutiegoogle.R;

public abstract class ItemNotificationsSystemBinding extends ViewDataBinding {
    @NonNull
    public final Button bannerActionYo;
    @NonNull
    public final ImageView deleteOption;
    @NonNull
    public final TextView notificationAdditionalText;
    @NonNull
    public final TextView notificationTime;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView notificationBody;
    @NonNull
    public final ImageView notificationImage;
    @NonNull
    public final ImageView notificationsUserReadIcon;
    @NonNull
    public final ImageView notificationsUserTimeIcon;
    /**
     * Stays null until setViewModel runs; protected so the implementing subclass can write it.
     */
    @Bindable
    protected ChatNotificationHolder viewModel;

    protected ItemNotificationsSystemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button bannerActionYo
        , ImageView deleteOption
        , TextView notificationAdditionalText
        , TextView notificationTime
        , Button actionButton
        , TextView notificationBody
        , ImageView notificationImage
        , ImageView notificationsUserReadIcon
        , ImageView notificationsUserTimeIcon
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerActionYo = bannerActionYo;
        this.deleteOption = deleteOption;
        this.notificationAdditionalText = notificationAdditionalText;
        this.notificationTime = notificationTime;
        this.actionButton = actionButton;
        this.notificationBody = notificationBody;
        this.notificationImage = notificationImage;
        this.notificationsUserReadIcon = notificationsUserReadIcon;
        this.notificationsUserTimeIcon = notificationsUserTimeIcon;
    }
    public abstract void setViewModel(@Nullable ChatNotificationHolder viewModel);
    @NonNull
    public static ItemNotificationsSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns null when no default component has been set, and the
        // four-argument inflate accepts null for that argument.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemNotificationsSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the binding created for this layout is not an
        // ItemNotificationsSystemBinding.
        return (ItemNotificationsSystemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_notifications_system, root, attachToRoot, bindingComponent);
    }
}
