/*
 * Abstract binding for the premium layout. It exposes an upgrade button and a description text,
 * plus a protected slot for the ProfilePremiumView that receives button clicks in the concrete
 * binding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import de.garlania.almerioV2.ui.views.profile.single.ProfilePremiumView;

public abstract class PremiumBinding extends ViewDataBinding {
  public final AppCompatButton upgradeButton;

  public final AppCompatTextView descriptionText;

  protected ProfilePremiumView premiumView;

  protected PremiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton upgradeButton, AppCompatTextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.upgradeButton = upgradeButton;
    this.descriptionText = descriptionText;
  }

  /**
   * Implementations store the view for later click dispatch.
   */
  public abstract void setPremiumView(ProfilePremiumView premiumView);
}
