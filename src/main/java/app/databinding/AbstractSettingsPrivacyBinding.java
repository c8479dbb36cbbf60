/*
 * Base binding for the privacy settings layout. It exposes the layout's RecyclerView as a final
 * field and keeps the SettingsPrivacy object in a protected field filled through an abstract
 * setter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.garlania.almerioV2.ui.settings.SettingsPrivacy;

public abstract class AbstractSettingsPrivacyBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  protected SettingsPrivacy privacySettings;

  protected AbstractSettingsPrivacyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setPrivacySettings(SettingsPrivacy privacySettings);
}
