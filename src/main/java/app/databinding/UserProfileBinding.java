/*
 * Abstract binding for a user profile screen, holding a toolbar, a tab view, a top navigation
 * view, a top view and a list, plus a protected User slot that setUser fills. The concrete binding
 * pushes that user into both top views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.garlania.almerio.api.model.User;
import de.garlania.almerioV2.ui.views.profile.single.ProfileTabView;
import de.garlania.almerioV2.ui.views.profile.single.ProfileTopNavigationView;
import de.garlania.almerioV2.ui.views.profile.single.ProfileTopView;

public abstract class UserProfileBinding extends ViewDataBinding {
  public final Toolbar toolbar;

  public final ProfileTabView profileTabView;

  public final ProfileTopNavigationView topNavigationView;

  public final ProfileTopView topView;

  public final RecyclerView recyclerView;

  protected User user;

  /**
   * The fields are final and set from the subclass's located views; user starts null.
   */
  protected UserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, ProfileTabView profileTabView, ProfileTopNavigationView topNavigationView,
      ProfileTopView topView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.profileTabView = profileTabView;
    this.topNavigationView = topNavigationView;
    this.topView = topView;
    this.recyclerView = recyclerView;
  }

  /**
   * Implementations mark the user dirty and schedule a rebind.
   */
  public abstract void setUser(User user);
}
