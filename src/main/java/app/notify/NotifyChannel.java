/*
 * Ties each notification channel to one button of the settings tab binding and colors it: white
 * when active, the gray color resource when inactive. EMAIL drives firstButton, IN_APP
 * secondButton and PUSH thirdButton, so ordinals (PUSH 0, EMAIL 2) run opposite to button
 * positions. getButton is declared only inside each constant's body, so outside code cannot call
 * it through the NotifyChannel type; setActive and setInactive are the entry points.
 */
package app.notify;

import android.graphics.Color;
import android.widget.Button;

import de.garlania.yocutiegoogle.R;

import app.databinding.NotificationSettingsTabBinding;

public enum NotifyChannel {

    PUSH {
        @Override
        public void setActive(NotificationSettingsTabBinding binding) {
            getButton(binding).setBackgroundColor(Color.WHITE);
        }

        @Override
        public void setInactive(NotificationSettingsTabBinding binding) {
            getButton(binding).setBackgroundColor(binding.getRoot().getResources().getColor(R.color.colorYcGray));
        }

        public Button getButton(NotificationSettingsTabBinding binding) {
            return binding.thirdButton;
        }
    },
    IN_APP {
        @Override
        public void setActive(NotificationSettingsTabBinding binding) {
            getButton(binding).setBackgroundColor(Color.WHITE);
        }

        @Override
        public void setInactive(NotificationSettingsTabBinding binding) {
            getButton(binding).setBackgroundColor(binding.getRoot().getResources().getColor(R.color.colorYcGray));
        }

        public Button getButton(NotificationSettingsTabBinding binding) {
            return binding.secondButton;
        }
    },
    EMAIL {
        @Override
        public void setActive(NotificationSettingsTabBinding binding) {
            getButton(binding).setBackgroundColor(Color.WHITE);
        }

        @Override
        public void setInactive(NotificationSettingsTabBinding binding) {
            getButton(binding).setBackgroundColor(binding.getRoot().getResources().getColor(R.color.colorYcGray));
        }

        public Button getButton(NotificationSettingsTabBinding binding) {
            return binding.firstButton;
        }
    };


    /**
     * Each constant repaints only its own button, so activating one channel leaves the other
     * buttons' colors untouched.
     */
    public abstract void setActive(NotificationSettingsTabBinding binding);

    public abstract void setInactive(NotificationSettingsTabBinding binding);

}
