package de.garlania.almerioV2.ui.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import de.garlania.almerio.api.model.Settings;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.almerioV2.ui.adapters.settings.notifications.NotificationSettingsAdapter;
import de.garlania.almerioV2.ui.adapters.settings.notifications.NotificationSettingsOAdapter;
import de.garlania.almerioV2.ui.base.BaseActivity;
import de.garlania.yocutiegoogle.R;

import app.databinding.NotificationSettingsBinding;
import app.notify.ChannelListener;
import app.notify.NotifyChannel;
import network.ApiRequest;

/**
 * The notification settings of the user as the backend holds them, one tab a channel. From Android
 * O on, sound and vibration belong to the system's channels, so only the push switches are listed
 * there. The in-app tab lists each group's in-app switch; the settings hold nothing for e-mail.
 */
public class NotificationSettingsActivity extends BaseActivity implements ChannelListener {

    private NotificationSettingsBinding binding;
    private NotifyChannel channel = NotifyChannel.PUSH;
    private boolean loaded;

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, NotificationSettingsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings_notifications);
        setupInfoList(binding.recyclerView);
        binding.settingsTab.setNavigator(this);
        new ApiRequest<Settings>().execute(AlmeRioApp.getApi().getSettings(), this::showSettings, this);
    }

    private void showSettings(Settings settings) {
        AlmeRioApp.getSession().saveSettings(settings);
        loaded = true;
        onChannelSelected(channel);
    }

    /** Shows the channel's switches from the stored settings, which the adapters keep current. */
    @Override
    public void onChannelSelected(NotifyChannel channel) {
        this.channel = channel;
        if (!loaded) {
            return;
        }
        Settings settings = AlmeRioApp.getSession().getSettings();
        if (channel == NotifyChannel.EMAIL) {
            binding.recyclerView.setAdapter(null);
        } else if (channel == NotifyChannel.IN_APP) {
            NotificationSettingsOAdapter adapter = new NotificationSettingsOAdapter(this, settings, "active_in_app");
            binding.recyclerView.setAdapter(adapter);
            adapter.reload();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationSettingsOAdapter adapter = new NotificationSettingsOAdapter(this, settings);
            binding.recyclerView.setAdapter(adapter);
            adapter.reload();
        } else {
            NotificationSettingsAdapter adapter = new NotificationSettingsAdapter(this, settings);
            binding.recyclerView.setAdapter(adapter);
            adapter.reload();
        }
    }

    @Override
    public void onChannelDeselected(NotifyChannel channel) {
    }

    @Override
    public void onChannelReset(NotifyChannel channel) {
    }
}
