/*
 * Abstract data-binding base for the gender and looking-for input layout. It exposes two titles,
 * an image, a radio group and five radio buttons as public final fields, assigned once by the
 * constructor. The fragment variable is kept in mFragment and set through setFragment, which
 * subclasses implement. The static inflate methods inflate the fragment_looking_gander_input
 * layout and return the binding created for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.garlania.almerioV2.ui.registration.email.fragments.GenderLookingInputEmailRegistration;
import de.garlania.yocutiegoogle.R;

public abstract class GenderLookingInputBindingBase extends ViewDataBinding {
  public final ImageView imageView;

  public final RadioGroup radioGroup;

  public final AppCompatRadioButton rbIFemale;

  public final AppCompatRadioButton rbIMale;

  public final AppCompatRadioButton rbLBoth;

  public final AppCompatRadioButton rbLFemale;

  public final AppCompatRadioButton rbLMale;

  public final AppCompatTextView txtTitle;

  public final AppCompatTextView txtTitle2;

  protected GenderLookingInputEmailRegistration mFragment;

  protected GenderLookingInputBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RadioGroup radioGroup, AppCompatRadioButton rbIFemale,
      AppCompatRadioButton rbIMale, AppCompatRadioButton rbLBoth, AppCompatRadioButton rbLFemale,
      AppCompatRadioButton rbLMale, AppCompatTextView txtTitle, AppCompatTextView txtTitle2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.radioGroup = radioGroup;
    this.rbIFemale = rbIFemale;
    this.rbIMale = rbIMale;
    this.rbLBoth = rbLBoth;
    this.rbLFemale = rbLFemale;
    this.rbLMale = rbLMale;
    this.txtTitle = txtTitle;
    this.txtTitle2 = txtTitle2;
  }

  public abstract void setFragment(GenderLookingInputEmailRegistration fragment);

  /**
   * Delegates to the four-argument overload, supplying the default binding component registered
   * with DataBindingUtil.
   */
  public static GenderLookingInputBindingBase inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GenderLookingInputBindingBase inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding typed as this base.
    return ViewDataBinding.<GenderLookingInputBindingBase>inflateInternal(inflater, R.layout.fragment_looking_gander_input, root, attachToRoot, component);
  }
}
