/*
 * Declares the eight views of the main screen's top bar and a TopView reference. A subclass
 * locates the views and passes them to the constructor. The constructor forwards the binding
 * component, root and local field count to ViewDataBinding before it stores each view. The TopView
 * can only be assigned through setView.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.garlania.almerioV2.ui.views.main.TopView;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views of the main screen's top bar (view_top_bar) and the TopView bound to it.
 */
public abstract class TopViewBaseBinding extends ViewDataBinding {

    public final ImageView browseIcon;
    public final LinearLayout chatMenu;
    public final ImageButton chatMenuButton;
    public final CircleImageView chatsAvatar;
    public final ConstraintLayout notificationsLayout;
    public final AppCompatTextView notificationsBadge;
    public final ImageView notificationsIcon;
    public final ImageView storiesIcon;

    protected TopView topView;

    protected TopViewBaseBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView browseIcon, LinearLayout chatMenu, ImageButton chatMenuButton, CircleImageView chatsAvatar,
            ConstraintLayout notificationsLayout, AppCompatTextView notificationsBadge, ImageView notificationsIcon,
            ImageView storiesIcon) {
        super(bindingComponent, root, localFieldCount);
        this.browseIcon = browseIcon;
        this.chatMenu = chatMenu;
        this.chatMenuButton = chatMenuButton;
        this.chatsAvatar = chatsAvatar;
        this.notificationsLayout = notificationsLayout;
        this.notificationsBadge = notificationsBadge;
        this.notificationsIcon = notificationsIcon;
        this.storiesIcon = storiesIcon;
    }

    public abstract void setView(TopView view);
}
