/*
 * Holds the settings screen's root layout, settings list and title text. It declares
 * setSettingsActivity for a subclass to implement, and mSettingsActivity is the protected field
 * available to hold that activity.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.garlania.almerioV2.ui.settings.SettingsActivity;

public abstract class SettingsBinding extends ViewDataBinding {
  protected SettingsActivity mSettingsActivity;

  public final RecyclerView settingsList;

  public final RelativeLayout rootLayout;

  public final TextView titleText;

  /**
   * The parameters come in the order root, list, title, and implementers must pass the views in
   * that order.
   */
  protected SettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rootLayout, RecyclerView settingsList,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.settingsList = settingsList;
    this.titleText = titleText;
  }

  public abstract void setSettingsActivity(SettingsActivity settingsActivity);
}
