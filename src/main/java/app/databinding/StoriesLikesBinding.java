/*
 * Declares the views of the story likes screen, a swipe-to-refresh layout wrapping a list inside a
 * constraint layout, plus a String value. A subclass locates the views and hands them to the
 * constructor, and the value can only change through setValue.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Abstract binding of activity_story_likes: the list of likes inside its swipe-to-refresh root.
 */
public abstract class StoriesLikesBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final RecyclerView rvStoriesLikes;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @Bindable
    protected String value;

    /**
     * A subclass must pass the views in this order, constraint layout, list and then refresh
     * layout, because each is stored by its position.
     */
    protected StoriesLikesBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout constraintLayout,
                                  RecyclerView rvStoriesLikes, SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.constraintLayout = constraintLayout;
        this.rvStoriesLikes = rvStoriesLikes;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setValue(String value);
}
