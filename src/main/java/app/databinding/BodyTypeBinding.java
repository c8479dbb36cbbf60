/*
 * Keeps final references to the body type screen's views: title and subtitle text, a number
 * picker, save and close buttons, a content layout and a logo image. The constructor receives the
 * views already found, in a fixed parameter order, and stores each one. BodyTypeBindingImpl
 * implements setBodyTypeActivity: it stores the activity in mBodyTypeActivity and routes the two
 * buttons' clicks to it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.NumberPicker;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.garlania.almerioV2.ui.optional.BodyTypeActivity;

public abstract class BodyTypeBinding extends ViewDataBinding {
  protected BodyTypeActivity mBodyTypeActivity;

  public final AppCompatButton saveButton;

  public final ConstraintLayout contentLayout;

  public final ImageView logoImage;

  public final NumberPicker bodyTypePicker;

  public final ImageButton closeButton;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  /**
   * The parameter order differs from the field order. BodyTypeBindingImpl passes array slots 3, 4,
   * 6, 2, 1, 7 and 5 in this order, so swapping two parameters of the same type would bind the
   * wrong view without any error.
   */
  protected BodyTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView titleText,
      AppCompatTextView subtitleText, NumberPicker bodyTypePicker,
      AppCompatButton saveButton, ImageButton closeButton,
      ConstraintLayout contentLayout, ImageView logoImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.bodyTypePicker = bodyTypePicker;
    this.saveButton = saveButton;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.logoImage = logoImage;
  }

  public abstract void setBodyTypeActivity(BodyTypeActivity bodyTypeActivity);
}
