/*
 * Declares the stories list, its swipe-to-refresh wrapper and a StoriesView variable. The
 * constructor forwards the binding component, root and local field count to ViewDataBinding, then
 * keeps both views, which a subclass locates and passes in.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.garlania.almerioV2.ui.views.stories.StoriesView;

/**
 * Holds the list, its swipe-to-refresh wrapper and the StoriesView variable; the views are final
 * and stored once by the constructor.
 */
public abstract class ViewStoriesBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @Bindable
    protected StoriesView stories;

    protected ViewStoriesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , SwipeRefreshLayout swipeRefresh
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }
    public abstract void setStories(@Nullable StoriesView Stories);
}
