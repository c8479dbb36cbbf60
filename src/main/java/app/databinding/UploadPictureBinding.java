/*
 * Abstract binding for the picture upload screen. It gives typed access to a title, an upload
 * button, a close button, the root layout and a picture image view, plus a protected slot for the
 * UploadPictureActivity that setActivity fills.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.garlania.almerioV2.ui.optional.UploadPictureActivity;

public abstract class UploadPictureBinding extends ViewDataBinding {
  public final AppCompatTextView titleText;

  public final AppCompatButton uploadButton;

  public final ImageButton closeButton;

  public final ConstraintLayout rootLayout;

  public final ImageView pictureImage;

  protected UploadPictureActivity activity;

  /**
   * Subclasses supply the located views and the fields are final; the activity slot stays null
   * until it is assigned.
   */
  protected UploadPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatButton uploadButton, ImageButton closeButton,
      ConstraintLayout rootLayout, ImageView pictureImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.uploadButton = uploadButton;
    this.closeButton = closeButton;
    this.rootLayout = rootLayout;
    this.pictureImage = pictureImage;
  }

  public abstract void setActivity(UploadPictureActivity activity);
}
