/*
 * Abstract data-binding base for the video player's top bar, holding final references to the bar's
 * buttons and its layout. A subclass supplies the views through the constructor and implements
 * setTopNavigation to store the PlayVideoTopNavigationView in mTopNavigation.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.garlania.almerioV2.ui.views.profile.video.PlayVideoTopNavigationView;

public abstract class AbstractPlayVideoTopNavigationBinding extends ViewDataBinding {
  public final ImageButton closeButton;

  public final AppCompatButton playButton;

  public final ConstraintLayout controlsLayout;

  protected PlayVideoTopNavigationView mTopNavigation;

  protected AbstractPlayVideoTopNavigationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton closeButton, AppCompatButton playButton,
      ConstraintLayout controlsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.playButton = playButton;
    this.controlsLayout = controlsLayout;
  }

  public abstract void setTopNavigation(PlayVideoTopNavigationView topNavigation);
}
