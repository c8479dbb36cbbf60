/*
 * Abstract data-binding base for the email registration layout. The next and previous buttons, the
 * container, the icon, the custom view pager and the title text are public final fields, assigned
 * once by the constructor from views that a subclass resolves. The activity variable lives in
 * mActivity, and subclasses implement setActivity to store it and request whatever rebinding they
 * need.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.garlania.almerioV2.ui.registration.email.EmailRegistrationActivity;
import de.garlania.almerioV2.ui.views.EmailRegistrationViewPager;

public abstract class EmailRegistrationBindingBase extends ViewDataBinding {
  public final AppCompatButton btnNext;

  public final Button btnPrevious;

  public final ConstraintLayout container;

  public final ImageView imgIcon;

  public final EmailRegistrationViewPager viewPager;

  public final TextView txtEMailRegistrationTitle;

  protected EmailRegistrationActivity mActivity;

  protected EmailRegistrationBindingBase(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnNext, Button btnPrevious,
      ConstraintLayout container, ImageView imgIcon, EmailRegistrationViewPager viewPager,
      TextView txtEMailRegistrationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.container = container;
    this.imgIcon = imgIcon;
    this.viewPager = viewPager;
    this.txtEMailRegistrationTitle = txtEMailRegistrationTitle;
  }

  public abstract void setActivity(EmailRegistrationActivity activity);
}
