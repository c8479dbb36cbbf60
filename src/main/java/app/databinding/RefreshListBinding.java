/*
 * Holds a pull-to-refresh list layout (a constraint root, a recycler view and a swipe refresh
 * layout) plus a title string for the layout. Subclasses pass the views in and store the title
 * through setTitle.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshListBinding extends ViewDataBinding {

  /**
   * Each view is stored as given, in a final field.
   */
  protected RefreshListBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final ConstraintLayout rootLayout,
      final RecyclerView recyclerView, final SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public final ConstraintLayout rootLayout;

  /**
   * Null until a subclass stores a title.
   */
  protected String mTitle;

  public final RecyclerView recyclerView;

  /**
   * Sets the {@link String} to be used in the layout.
   * @param title The title to set.
   */
  public abstract void setTitle(final String title);

  public final SwipeRefreshLayout refreshLayout;
}
