/*
 * Holds the three text views of the profile report layout: submit, cancel and user id.
 * ProfileReportBindingImpl implements setReportView, stores the view in mReportView and routes
 * cancel and submit clicks to it.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import de.garlania.almerioV2.ui.views.profile.browse.ProfileReportView;

public abstract class ProfileReportBinding extends ViewDataBinding {
  protected ProfileReportView mReportView;

  public final AppCompatTextView cancelText;

  public final AppCompatTextView submitText;

  public final AppCompatTextView userIdText;

  /**
   * submitText comes before cancelText in the parameters. The subclass passes slot 2 for submit
   * and slot 1 for cancel.
   */
  protected ProfileReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView submitText,
      AppCompatTextView cancelText, AppCompatTextView userIdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitText = submitText;
    this.cancelText = cancelText;
    this.userIdText = userIdText;
  }

  public abstract void setReportView(ProfileReportView reportView);
}
