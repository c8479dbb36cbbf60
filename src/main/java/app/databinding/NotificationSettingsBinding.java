/*
 * Abstract binding for the notification settings layout, holding a settings tab view and a
 * recycler view. It declares no bindable variable or setter; the constructor only stores the two
 * views a subclass passes in.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.garlania.almerioV2.ui.views.settings.NotificationSettingsTabView;

public abstract class NotificationSettingsBinding extends ViewDataBinding {
    @NonNull
    public final NotificationSettingsTabView settingsTab;
    @NonNull
    public final RecyclerView recyclerView;

    protected NotificationSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          NotificationSettingsTabView settingsTab, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.settingsTab = settingsTab;
        this.recyclerView = recyclerView;
    }

}
