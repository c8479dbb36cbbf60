/*
 * Declares the three buttons of the notification-settings tab layout and the
 * NotificationSettingsTabView bound to it. A subclass passes the buttons in and implements
 * setSettingsTab.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.garlania.almerioV2.ui.views.settings.NotificationSettingsTabView;

public abstract class NotificationSettingsTabBinding extends ViewDataBinding {
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final Button thirdButton;
    /**
     * Null until the subclass's setSettingsTab stores a value.
     */
    @Bindable
    protected NotificationSettingsTabView settingsTab;

    protected NotificationSettingsTabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button firstButton
        , Button secondButton
        , Button thirdButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }
    public abstract void setSettingsTab(@Nullable NotificationSettingsTabView SettingsTab);
}
