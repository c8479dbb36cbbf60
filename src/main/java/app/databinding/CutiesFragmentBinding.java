package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.garlania.almerioV2.ui.main.cuties.CutiesFragment;
import de.garlania.yocutiegoogle.R;

/**
 * Binding class for layout file {@code R.layout.fragment_cuties}.
 */
public abstract class CutiesFragmentBinding extends ViewDataBinding {

  /**
   * Many parameters share a type (LinearLayout, TextView), so passing them out of order still
   * compiles but wires the wrong views. Callers must keep this exact sequence.
   */
  protected CutiesFragmentBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final LinearLayout rootLayout,
      final RecyclerView cutiesList, final LinearLayout filterLayout,
      final ImageView avatarImage, final LinearLayout emptyLayout,
      final TextView emptyText, final LinearLayout headerLayout,
      final LinearLayout footerLayout, final SwipeRefreshLayout refreshLayout,
      final TextView nameText, final TextView ageText, final TextView locationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.cutiesList = cutiesList;
    this.filterLayout = filterLayout;
    this.avatarImage = avatarImage;
    this.emptyLayout = emptyLayout;
    this.emptyText = emptyText;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.refreshLayout = refreshLayout;
    this.nameText = nameText;
    this.ageText = ageText;
    this.locationText = locationText;
  }

  public final LinearLayout rootLayout;

  /**
   * Set through setFragment and null until then.
   */
  protected CutiesFragment mFragment;

  public final RecyclerView cutiesList;

  public final LinearLayout filterLayout;

  public final ImageView avatarImage;

  public final LinearLayout emptyLayout;

  public final TextView emptyText;

  public final LinearLayout headerLayout;

  public final LinearLayout footerLayout;

  public final SwipeRefreshLayout refreshLayout;

  public final TextView nameText;

  public final TextView ageText;

  public final TextView locationText;

  /**
   * Sets the {@link CutiesFragment} to be used in the layout.
   * @param fragment The fragment to set.
   */
  public abstract void setFragment(final CutiesFragment fragment);

  /**
   * Inflates a view hierarchy starting from <code>R.layout.fragment_cuties</code>
   * using the default binding component.
   * @param inflater The layout inflater used to inflate the hierarchy.
   * @param parent The root parent to use for the inflated view.
   * @param attachToRoot Whether or not the inflated hierarchy should be attached to the parent.
   * @return An instance of the generated binding class.
   */
  public static CutiesFragmentBinding inflate(
      final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil, which is null unless one has
    // been set.
    return inflate(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates a view hierarchy starting from <code>R.layout.fragment_cuties</code>.
   * @param inflater The layout inflater used to inflate the hierarchy.
   * @param parent The root parent to use for the inflated view.
   * @param attachToRoot Whether or not the inflated hierarchy should be attached to the parent.
   * @param bindingComponent The binding component to use.
   * @return An instance of the generated binding class.
   */
  @Deprecated()
  public static CutiesFragmentBinding inflate(
      final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToRoot, final Object bindingComponent) {
    // The non-deprecated overload also ends here. With attachToRoot false, parent only supplies
    // layout params, and the caller must add the returned root view itself.
    return inflateInternal(inflater, R.layout.fragment_cuties, parent, attachToRoot, bindingComponent);
  }
}
