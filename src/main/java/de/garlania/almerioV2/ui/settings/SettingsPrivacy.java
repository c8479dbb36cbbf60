/*
 * Shows the user's privacy switches in a list. The adapter is attached empty, then filled once the
 * settings request answers. The fetched settings are also stored in the session before the adapter
 * gets them.
 */
package de.garlania.almerioV2.ui.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import de.garlania.almerio.api.model.Settings;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.almerioV2.ui.adapters.settings.privacy.PrivacyAdapter;
import de.garlania.almerioV2.ui.base.BaseActivity;
import de.garlania.yocutiegoogle.R;

import app.databinding.AbstractSettingsPrivacyBinding;
import network.ApiRequest;

/**
 * The privacy switches of the user, loaded from the backend; each switch saves its change there.
 */
public class SettingsPrivacy extends BaseActivity {

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, SettingsPrivacy.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is kept only as a local, because nothing outside onCreate uses it.
        AbstractSettingsPrivacyBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_settings_privacy);
        binding.setPrivacySettings(this);
        setupInfoList(binding.recyclerView);
        // Attached before the data arrives, so the list starts empty and shows rows only after
        // setSettings.
        PrivacyAdapter adapter = new PrivacyAdapter();
        binding.recyclerView.setAdapter(adapter);
        new ApiRequest<Settings>().execute(AlmeRioApp.getApi().getSettings(), settings -> {
            // Saved to the session first, so the stored copy matches what the switches display.
            AlmeRioApp.getSession().saveSettings(settings);
            adapter.setSettings(settings);
        }, this);
    }
}
