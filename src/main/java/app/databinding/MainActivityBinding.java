/*
 * Keeps final references to the main screen's views: menu and search buttons, header, bottom and
 * drawer layouts, a fragment container, and the MenuView and TopView. The constructor stores each
 * view that an implementing subclass passes in. setMainActivity is abstract, and mMainActivity is
 * the protected field available to hold the activity.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.garlania.almerioV2.ui.main.MainActivity;
import de.garlania.almerioV2.ui.views.main.MenuView;
import de.garlania.almerioV2.ui.views.main.TopView;

public abstract class MainActivityBinding extends ViewDataBinding {
  protected MainActivity mMainActivity;

  public final ConstraintLayout bottomLayout;

  public final ConstraintLayout drawerLayout;

  public final ConstraintLayout headerLayout;

  public final FrameLayout fragmentContainer;

  public final ImageButton menuButton;

  public final MenuView menuView;

  public final ImageButton searchButton;

  public final TopView topView;

  /**
   * The parameter order is menu button, search button, header, bottom, drawer, container, menu
   * view, top view. Callers must match these positions, because several parameters share a type.
   */
  protected MainActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton menuButton, ImageButton searchButton,
      ConstraintLayout headerLayout, ConstraintLayout bottomLayout,
      ConstraintLayout drawerLayout, FrameLayout fragmentContainer,
      MenuView menuView, TopView topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuButton = menuButton;
    this.searchButton = searchButton;
    this.headerLayout = headerLayout;
    this.bottomLayout = bottomLayout;
    this.drawerLayout = drawerLayout;
    this.fragmentContainer = fragmentContainer;
    this.menuView = menuView;
    this.topView = topView;
  }

  public abstract void setMainActivity(MainActivity mainActivity);
}
