/*
 * Holds the top navigation views of a profile screen: back, edit and share buttons, a title, a
 * menu layout, the root layout and a transparent view. ProfileTopNavigationBindingImpl stores the
 * view given to setProfileView in mProfileView and forwards back, share and edit clicks to it.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.garlania.almerioV2.ui.views.profile.view.IsolatedProfileTopNavigationView;

public abstract class ProfileTopNavigationBinding extends ViewDataBinding {
  protected IsolatedProfileTopNavigationView mProfileView;

  public final ImageButton backButton;

  public final Button editButton;

  public final LinearLayout menuLayout;

  public final ImageButton shareButton;

  public final LinearLayout rootLayout;

  public final TextView titleText;

  public final View transparentView;

  /**
   * The parameter order is back, edit, title, menu, share, root, transparent.
   * ProfileTopNavigationBindingImpl follows it by passing slots 1, 3, 5, 6, 2, 0 and 4.
   */
  protected ProfileTopNavigationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton backButton, Button editButton,
      TextView titleText, LinearLayout menuLayout, ImageButton shareButton,
      LinearLayout rootLayout, View transparentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.editButton = editButton;
    this.titleText = titleText;
    this.menuLayout = menuLayout;
    this.shareButton = shareButton;
    this.rootLayout = rootLayout;
    this.transparentView = transparentView;
  }

  public abstract void setProfileView(IsolatedProfileTopNavigationView profileView);
}
