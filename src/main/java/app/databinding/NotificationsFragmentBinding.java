/*
 * Base type for the notifications list screen, exposing the swipe-to-refresh container, the
 * messages RecyclerView and the empty-state layout, plus a nullable fragment variable. The short
 * inflate form supplies DataBindingUtil's default component and defers to the long form, which
 * calls inflateInternal with fragment_notifications and casts the result. How setFragment is
 * applied is left to subclasses.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.garlania.almerioV2.ui.main.notifications.NotificationsFragment;
import de.garlania.yocutiegoogle.R;

public abstract class NotificationsFragmentBinding extends ViewDataBinding {

    public final LinearLayout emptyView;

    public final RecyclerView messagesList;

    public final SwipeRefreshLayout swipeRefresh;

    @Nullable
    protected NotificationsFragment mFragment;

    protected NotificationsFragmentBinding(Object bindingComponent, View root, int localFieldCount
                                           , LinearLayout emptyView
                                           , RecyclerView messagesList
                                           , SwipeRefreshLayout swipeRefresh
    ) {
        super(bindingComponent, root, localFieldCount);
        this.emptyView = emptyView;
        this.messagesList = messagesList;
        this.swipeRefresh = swipeRefresh;
    }

    public abstract void setFragment(@Nullable NotificationsFragment fragment);

    @NonNull
    public static NotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater,  @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater,  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (NotificationsFragmentBinding)inflateInternal(inflater, de.garlania.yocutiegoogle.R.layout.fragment_notifications, root, attachToRoot, bindingComponent);
    }
}
