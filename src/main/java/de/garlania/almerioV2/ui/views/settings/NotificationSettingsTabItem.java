/*
 * Notification-settings tabs, each tied to one text button of the tab binding. Active and inactive
 * differ only in background color: white when active, the app's gray resource when inactive.
 * Nothing is stored between calls, so the caller decides which tab is current and resets the
 * others.
 */
package de.garlania.almerioV2.ui.views.settings;

import android.graphics.Color;
import android.widget.Button;

import de.garlania.almerioV2.databinding.NotificationSettingsTabBinding;
import de.garlania.yocutiegoogle.R;

/**
 * An enum for handling notification tab items.
 */
public enum NotificationSettingsTabItem
{
    PUSH
    {
        // Reachable only from inside this constant, because the enum type declares no getButton.
        public Button getButton(NotificationSettingsTabBinding binding)
        {
            return binding.pushButton;
        }

        @Override
        public void setActive(NotificationSettingsTabBinding binding)
        {
            getButton(binding).setBackgroundColor(Color.WHITE);
        }

        @Override
        public void setInactive(NotificationSettingsTabBinding binding)
        {
            // The gray is looked up through the root view's Resources on each call, and no image
            // or text is changed.
            getButton(binding).setBackgroundColor(binding.getRoot().getResources().getColor(R.color.colorYcGray));
        }
    },
    IN_APP
    {
        public Button getButton(NotificationSettingsTabBinding binding)
        {
            return binding.inAppButton;
        }

        @Override
        public void setActive(NotificationSettingsTabBinding binding)
        {
            getButton(binding).setBackgroundColor(Color.WHITE);
        }

        @Override
        public void setInactive(NotificationSettingsTabBinding binding)
        {
            getButton(binding).setBackgroundColor(binding.getRoot().getResources().getColor(R.color.colorYcGray));
        }
    },
    EMAIL
    {
        public Button getButton(NotificationSettingsTabBinding binding)
        {
            return binding.emailButton;
        }

        @Override
        public void setActive(NotificationSettingsTabBinding binding)
        {
            getButton(binding).setBackgroundColor(Color.WHITE);
        }

        @Override
        public void setInactive(NotificationSettingsTabBinding binding)
        {
            getButton(binding).setBackgroundColor(binding.getRoot().getResources().getColor(R.color.colorYcGray));
        }
    };

    /**
     * Abstract, so every tab constant must define both background states.
     */
    public abstract void setActive(NotificationSettingsTabBinding binding);

    public abstract void setInactive(NotificationSettingsTabBinding binding);
}
