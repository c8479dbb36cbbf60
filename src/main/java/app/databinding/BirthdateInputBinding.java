/*
 * Holds the date picker and date label of the birthdate input layout, and inflates that layout
 * into a binding. The three-argument inflate passes the default binding component from
 * DataBindingUtil to the four-argument overload. That overload inflates
 * R.layout.fragment_birthdate_input through inflateInternal. setFragment is left for a subclass to
 * implement.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.garlania.almerioV2.ui.registration.email.fragments.BirthdateInputEmailRegistration;
import de.garlania.yocutiegoogle.R;

public abstract class BirthdateInputBinding extends ViewDataBinding {
  protected BirthdateInputEmailRegistration mFragment;

  public final AppCompatTextView dateLabel;

  public final DatePicker datePicker;

  protected BirthdateInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DatePicker datePicker,
      AppCompatTextView dateLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datePicker = datePicker;
    this.dateLabel = dateLabel;
  }

  public abstract void setFragment(BirthdateInputEmailRegistration fragment);

  public static BirthdateInputBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BirthdateInputBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToParent, Object component) {
    // When attachToParent is true, the inflated view is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<BirthdateInputBinding>inflateInternal(inflater, R.layout.fragment_birthdate_input, root, attachToParent, component);
  }
}
