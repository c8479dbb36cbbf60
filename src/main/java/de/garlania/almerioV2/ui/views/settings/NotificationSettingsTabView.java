/*
 * Keeps exactly one notification channel marked as selected and draws its tab button as active. A
 * button tap goes through select, which redraws the two affected buttons and then tells the
 * navigator which channel was left and which was entered. The selection starts on PUSH and is
 * drawn without any callback.
 */
package de.garlania.almerioV2.ui.views.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import de.garlania.almerioV2.ui.views.BaseView;
import de.garlania.yocutiegoogle.R;

import app.databinding.NotificationSettingsTabBinding;
import app.notify.ChannelListener;
import app.notify.NotifyChannel;

/**
 * The tab row above the notification settings: three buttons, one per channel. The selected
 * channel's button is drawn active, the others inactive, and the navigator hears of each change.
 */
public class NotificationSettingsTabView extends BaseView<ChannelListener> {

    private final NotificationSettingsTabBinding binding;
    /**
     * PUSH belongs to the third button, so that tab is active when the view first appears.
     */
    private NotifyChannel selected = NotifyChannel.PUSH;

    public NotificationSettingsTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_notification_settings_tab, this, true);
        binding.setSettingsTab(this);
        // Every button is reset first, so after construction only the button of the default
        // channel is drawn active.
        for (NotifyChannel channel : NotifyChannel.values()) {
            channel.setInactive(binding);
        }
        selected.setActive(binding);
    }

    public void onFirstButtonClick() {
        select(NotifyChannel.EMAIL);
    }

    public void onSecondButtonClick() {
        select(NotifyChannel.IN_APP);
    }

    public void onThirdButtonClick() {
        select(NotifyChannel.PUSH);
    }

    private void select(NotifyChannel channel) {
        // A tap on the tab that is already selected changes nothing and sends no callbacks.
        if (channel == selected) {
            return;
        }
        // The old channel is kept so it can be drawn inactive and reported after the field is
        // replaced.
        NotifyChannel previous = selected;
        previous.setInactive(binding);
        selected = channel;
        channel.setActive(binding);
        // Without a navigator only the drawing changes.
        if (getNavigator() != null) {
            // The deselected callback always comes before the selected one, e.g. going from PUSH
            // to EMAIL reports PUSH first and then EMAIL.
            getNavigator().onChannelDeselected(previous);
            getNavigator().onChannelSelected(channel);
        }
    }
}
