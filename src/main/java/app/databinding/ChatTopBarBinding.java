/*
 * Declares the abstract base binding for a chat top bar. It keeps eight views given by a subclass
 * and a protected chat top bar view variable that subclasses set through setChatTopBar. The
 * constructor passes the component, root view and int straight to ViewDataBinding, then stores
 * each view in a public final field for callers to use directly.
 */
package app.databinding;

import android.view.View;

public abstract class ChatTopBarBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Holds null until a subclass's setChatTopBar assigns it.
     */
    protected de.garlania.almerioV2.ui.chat.ChatTopBarView chatTopBar;
    public final android.widget.ImageButton backButton;
    public final android.widget.LinearLayout menuLayout;
    public final android.widget.ImageButton menuButton;
    public final android.widget.Button deleteButton;
    public final android.widget.Button blockButton;
    public final android.widget.LinearLayout titleLayout;
    public final android.widget.TextView titleText;
    public final de.hdodenhof.circleimageview.CircleImageView avatarImage;

    protected ChatTopBarBinding(Object bindingComponent, View view, int filter1
            , android.widget.ImageButton backButton
            , android.widget.LinearLayout menuLayout
            , android.widget.ImageButton menuButton
            , android.widget.Button deleteButton
            , android.widget.Button blockButton
            , android.widget.LinearLayout titleLayout
            , android.widget.TextView titleText
            , de.hdodenhof.circleimageview.CircleImageView avatarImage
    ) {
        // The int is forwarded unchanged to ViewDataBinding; the concrete bindings here pass 0 for
        // it.
        super(bindingComponent, view, filter1);
        this.backButton = backButton;
        this.menuLayout = menuLayout;
        this.menuButton = menuButton;
        this.deleteButton = deleteButton;
        this.blockButton = blockButton;
        this.titleLayout = titleLayout;
        this.titleText = titleText;
        this.avatarImage = avatarImage;
    }

    /**
     * Subclasses store the view here and decide which bindings it drives.
     */
    public abstract void setChatTopBar(de.garlania.almerioV2.ui.chat.ChatTopBarView ChatTopBar);
}
