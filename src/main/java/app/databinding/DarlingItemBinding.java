/*
 * Abstract binding for a list item that shows a darling: an icon, title, subtitle and info texts,
 * an avatar, a time, a badge, a count and a divider inside a linear container. Views come in
 * through the protected constructor, which stores them as public fields, and the item's data is
 * set through the abstract setDarling.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.garlania.almerio.api.model.Darling;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class DarlingItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView info;
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView badge;
    @NonNull
    public final TextView count;
    @NonNull
    public final View divider;
    /**
     * Target of setDarling; protected so the implementing subclass can write it.
     */
    @Bindable
    protected Darling mDarling;

    /**
     * Views are bound by position, so callers must pass them in exactly this order; the text views
     * share a type and a swap would still compile.
     */
    protected DarlingItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon,
                                 LinearLayout container, TextView title, TextView subtitle, TextView info,
                                 CircleImageView avatar, TextView time, TextView badge, TextView count, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.title = title;
        this.subtitle = subtitle;
        this.info = info;
        this.avatar = avatar;
        this.time = time;
        this.badge = badge;
        this.count = count;
        this.divider = divider;
    }

    public abstract void setDarling(@Nullable Darling darling);

}
