/*
 * Base type for a story-likes notification row: it exposes the row's nine views as final fields
 * and holds the notification holder item that a subclass binds. The three-argument inflate
 * supplies DataBindingUtil's default component and delegates to the four-argument form, which
 * passes everything to inflateInternal with the item_notifications_story_likes layout and casts
 * the result. Callers set the item after inflating; the view fields stay fixed for the life of the
 * binding.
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
import androidx.databinding.ViewDataBinding;

import app.notifications.StoryLikesNotificationHolder;
import de.garlania.yocutiegoogle.R;

public abstract class NotificationStoryLikesBinding extends ViewDataBinding {

    public final Button actionButton;

    public final Button bannerAction;

    public final TextView body;

    public final TextView additionalText;

    public final ImageView deleteOption;

    public final TextView time;

    public final ImageView image;

    public final ImageView readIcon;

    public final ImageView userTimeIcon;

    @Nullable
    protected StoryLikesNotificationHolder mItem;

    /**
     * The parameter order differs from the field declaration order; each argument is assigned to
     * the field with the same name, so a caller must follow this order.
     */
    protected NotificationStoryLikesBinding(Object bindingComponent, View root, int localFieldCount
                                            , Button bannerAction
                                            , ImageView deleteOption
                                            , TextView additionalText
                                            , TextView time
                                            , Button actionButton
                                            , TextView body
                                            , ImageView image
                                            , ImageView readIcon
                                            , ImageView userTimeIcon
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bannerAction = bannerAction;
        this.deleteOption = deleteOption;
        this.additionalText = additionalText;
        this.time = time;
        this.actionButton = actionButton;
        this.body = body;
        this.image = image;
        this.readIcon = readIcon;
        this.userTimeIcon = userTimeIcon;
    }

    public abstract void setItem(@Nullable StoryLikesNotificationHolder item);

    @NonNull
    public static NotificationStoryLikesBinding inflate(@NonNull LayoutInflater inflater,  @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NotificationStoryLikesBinding inflate(@NonNull LayoutInflater inflater,  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (NotificationStoryLikesBinding)inflateInternal(inflater, de.garlania.yocutiegoogle.R.layout.item_notifications_story_likes, root, attachToRoot, bindingComponent);
    }
}
