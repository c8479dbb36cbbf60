/*
 * Base binding for the personalized ads question screen. Three text views, two buttons, the smile
 * image and the root ConstraintLayout are final fields assigned once in the constructor. The
 * PersonalizedAdsQuestionActivity is the layout's variable, held in a protected field and set
 * through an abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.garlania.almerioV2.ui.optional.PersonalizedAdsQuestionActivity;

public abstract class AbstractPersonalizedAdsQuestionBinding extends ViewDataBinding {
  public final AppCompatTextView btnDarkText;

  public final AppCompatTextView btnSmileButton;

  public final AppCompatTextView btnTitleText;

  public final AppCompatButton firstButton;

  public final AppCompatButton secondButton;

  public final ConstraintLayout rootLayout;

  public final ImageView smileIv;

  protected PersonalizedAdsQuestionActivity adsActivity;

  /**
   * The seven views arrive in the same order as the fields. The three text views share a type, so
   * swapping any two of those arguments still compiles but binds the wrong views.
   */
  protected AbstractPersonalizedAdsQuestionBinding(Object _bindingComponent,
      View _root, int _localFieldCount, AppCompatTextView btnDarkText,
      AppCompatTextView btnSmileButton, AppCompatTextView btnTitleText, AppCompatButton firstButton,
      AppCompatButton secondButton, ConstraintLayout rootLayout, ImageView smileIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDarkText = btnDarkText;
    this.btnSmileButton = btnSmileButton;
    this.btnTitleText = btnTitleText;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.rootLayout = rootLayout;
    this.smileIv = smileIv;
  }

  public abstract void setAdsActivity(PersonalizedAdsQuestionActivity adsActivity);
}
