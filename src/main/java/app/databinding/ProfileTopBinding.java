/*
 * Holds the views of a profile header (an edit image, a user image, a progress bar and a name
 * text) plus the ProfileTopView that receives its clicks. Subclasses supply the views and store
 * the view object through setProfileTopView.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import de.garlania.almerioV2.ui.views.profile.single.ProfileTopView;

public abstract class ProfileTopBinding extends ViewDataBinding {

  public final ImageView editImage;

  public final ImageView userImage;

  public final ProgressBar progressBar;

  public final AppCompatTextView nameText;

  /**
   * Null until a subclass stores it.
   */
  protected ProfileTopView mProfileTopView;

  protected ProfileTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView editImage, ImageView userImage, ProgressBar progressBar,
      AppCompatTextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editImage = editImage;
    this.userImage = userImage;
    this.progressBar = progressBar;
    this.nameText = nameText;
  }

  public abstract void setProfileTopView(ProfileTopView profileTopView);
}
