/*
 * Abstract binding for the match screen: a title, subtitle, circular avatar, action button and
 * back button inside a container, with a match activity variable that a subclass sets through
 * setActivity. The constructor stores the views exactly as passed.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.garlania.almerioV2.ui.main.MatchActivity;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class MatchBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final AppCompatTextView subtitle;
    @NonNull
    public final CircleImageView avatar;
    /**
     * Written by setActivity in the implementing subclass; protected so that subclass can reach
     * it.
     */
    @Bindable
    protected MatchActivity mActivity;

    /**
     * Views are assigned by position, so subclasses must pass them in this order; title and
     * subtitle share a type, so swapping them would still compile.
     */
    protected MatchBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView title,
                           AppCompatButton button, ConstraintLayout container, ImageButton backButton,
                           AppCompatTextView subtitle, CircleImageView avatar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.button = button;
        this.container = container;
        this.backButton = backButton;
        this.subtitle = subtitle;
        this.avatar = avatar;
    }

    public abstract void setActivity(@Nullable MatchActivity activity);

}
