/*
 * Abstract data-binding base for the add-new-story screen. It keeps typed, final references to
 * that layout's views so callers reach them as fields instead of looking them up by id. A concrete
 * subclass passes the inflated views to the protected constructor and implements setActivity to
 * hand over the AddNewStoryActivity.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.garlania.almerioV2.ui.main.stories.AddNewStoryActivity;

public abstract class AbstractAddNewStoryBinding extends ViewDataBinding {
  public final ImageView logoImage;

  public final AppCompatTextView titleText;

  public final AppCompatButton submitButton;

  public final ImageButton backButton;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout footerLayout;

  public final TextView descriptionLabel;

  public final TextView counterText;

  public final ImageView photoImage;

  public final LinearLayout tagsLayout;

  public final TextView hintText;

  public final TextView errorText;

  public final AppCompatEditText storyInput;

  /**
   * Nothing in this class assigns it, so it stays null unless a subclass's setActivity stores the
   * activity here.
   */
  protected AddNewStoryActivity mActivity;

  protected AbstractAddNewStoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logoImage, AppCompatTextView titleText, AppCompatButton submitButton,
      ImageButton backButton, ConstraintLayout contentLayout, ConstraintLayout footerLayout,
      TextView descriptionLabel, TextView counterText, ImageView photoImage,
      LinearLayout tagsLayout, TextView hintText, TextView errorText,
      AppCompatEditText storyInput) {
    // Java needs the ViewDataBinding constructor to run first; it gets the binding component, the
    // root view and the number of observed local fields before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.submitButton = submitButton;
    this.backButton = backButton;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.descriptionLabel = descriptionLabel;
    this.counterText = counterText;
    this.photoImage = photoImage;
    this.tagsLayout = tagsLayout;
    this.hintText = hintText;
    this.errorText = errorText;
    this.storyInput = storyInput;
  }

  /**
   * Each subclass decides how the activity is stored and whether a rebind is scheduled.
   */
  public abstract void setActivity(AddNewStoryActivity activity);
}
