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
import network.ApiRequest;

/**
 * The notification settings of the user as the backend holds them. From Android O on, sound and
 * vibration belong to the system's channels, so only the push switches are listed there.
 */
public class NotificationSettingsActivity extends BaseActivity {

    private NotificationSettingsBinding binding;

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, NotificationSettingsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings_notifications);
        setupInfoList(binding.recyclerView);
        new ApiRequest<Settings>().execute(AlmeRioApp.getApi().getSettings(), this::showSettings, this);
    }

    private void showSettings(Settings settings) {
        AlmeRioApp.getSession().saveSettings(settings);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationSettingsOAdapter adapter = new NotificationSettingsOAdapter(this, settings);
            binding.recyclerView.setAdapter(adapter);
            adapter.reload();
        } else {
            NotificationSettingsAdapter adapter = new NotificationSettingsAdapter(this, settings);
            binding.recyclerView.setAdapter(adapter);
            adapter.reload();
        }
    }
}
