/*
 * Declares the views of the menu layout and the MenuView it is bound to. Four image buttons, four
 * labels, a chat bubble text and a YoView are final fields that the constructor sets once.
 * MenuBindingImpl implements setMenu to store the MenuView and request a rebind, and it answers
 * button taps through that stored view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import de.garlania.almerioV2.ui.views.main.MenuView;
import de.garlania.almerioV2.ui.views.main.YoView;

public abstract class MenuBinding extends ViewDataBinding {

    public final ImageButton firstMenuButton;
    public final ImageButton fourthMenuButton;
    public final ImageButton thirdMenuButton;
    public final ImageButton secondMenuButton;
    public final AppCompatTextView browseLabel;
    public final AppCompatTextView chatLabel;
    public final AppCompatTextView cutiesLabel;
    public final AppCompatTextView storiesLabel;
    public final TextView chatBubble;
    public final YoView yoView;
    /**
     * Null until setMenu is called; MenuBindingImpl ignores taps while it is null.
     */
    protected MenuView menuView;

    protected MenuBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton firstMenuButton, ImageButton fourthMenuButton, ImageButton thirdMenuButton, ImageButton secondMenuButton, AppCompatTextView browseLabel, AppCompatTextView chatLabel, AppCompatTextView cutiesLabel, AppCompatTextView storiesLabel, TextView chatBubble, YoView yoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstMenuButton = firstMenuButton;
        this.fourthMenuButton = fourthMenuButton;
        this.thirdMenuButton = thirdMenuButton;
        this.secondMenuButton = secondMenuButton;
        this.browseLabel = browseLabel;
        this.chatLabel = chatLabel;
        this.cutiesLabel = cutiesLabel;
        this.storiesLabel = storiesLabel;
        this.chatBubble = chatBubble;
        this.yoView = yoView;
    }

    /**
     * Implementations store the view and request a rebind; the listeners read the field when a tap
     * arrives.
     */
    public abstract void setMenu(MenuView menuView);
}
