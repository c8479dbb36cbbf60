/*
 * Abstract binding base for a three-button tab strip. The first, second and third ImageButtons are
 * public final fields set by the constructor, and the ProfileTabView variable lives in mTabView,
 * set through the subclass's setTabView.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import de.garlania.almerioV2.ui.views.profile.single.ProfileTabView;

public abstract class ProfileTabBindingBase extends ViewDataBinding {
  public final ImageButton firstButton;

  public final ImageButton secondButton;

  public final ImageButton thirdButton;

  protected ProfileTabView mTabView;

  protected ProfileTabBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton firstButton, ImageButton secondButton, ImageButton thirdButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
  }

  public abstract void setTabView(ProfileTabView tabView);
}
