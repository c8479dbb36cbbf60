/*
 * Sectioned list of one notification toggle per group, which reads and writes either the push flag
 * or the in-app flag depending on key. reload() builds the rows from settings through isActive()
 * and createOptions(). convert() binds each checkbox and routes a tap through the system-level
 * enabled check, a possible prompt to enable the main row, and then updateSetting(). Each
 * successful server reply replaces settings, rebuilds the list and saves it to the session, so a
 * checkbox settles only after the reply. reload() must run before binding, since convert() reads
 * entry 1.
 */
package de.garlania.almerioV2.ui.adapters.settings.notifications;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.NotificationManagerCompat;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.garlania.almerio.api.model.Settings;
import de.garlania.almerio.api.request.settings.SettingsUpdateRequest;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.yocutiegoogle.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.Analytics;
import app.core.DialogUtils;

import items.NotificationSettingItem;

import network.ApiRequest;

/**
 * Variant with only the push option per group, or the in-app one (key "active_in_app"). reload()
 * builds six sections, each a header and one row on the key, giving 12 entries. Main's header is at
 * 0 and its row at 1.
 */
public class NotificationSettingsOAdapter extends BaseSectionQuickAdapter<NotificationSettingItem, BaseViewHolder> {

    /**
     * Replaced by each successful server reply; reload() reads every row's state from it.
     */
    private Settings settings;
    /** The channel's key in each group: "active" for push, "active_in_app" for in-app. */
    private final String key;

    /**
     * Defaults to the push channel.
     */
    public NotificationSettingsOAdapter(Context mContext, Settings settings) {
        this(mContext, settings, "active");
    }

    public NotificationSettingsOAdapter(Context mContext, Settings settings, String key) {
        super(R.layout.item_settings_notifications, R.layout.item_profile_pictures_header, null);
        this.mContext = mContext;
        this.settings = settings;
        this.key = key;
    }

    /**
     * Any key other than "active" reads the in-app flag; for example, "active_in_app" makes this
     * return isActiveInApp().
     */
    private Boolean isActive(Settings.NotificationSetting setting) {
        return "active".equals(key) ? setting.isActive() : setting.isActiveInApp();
    }

    /**
     * The label follows the same rule as isActive(): push text for "active", in-app text for any
     * other key.
     */
    private List<NotificationSettingItem> createOptions(int header, Boolean active, String group) {
        return new ArrayList<>(Arrays.asList(createHeader(header),
                createItem("active".equals(key) ? R.string.notification_settings_option_push : R.string.notification_settings_option_in_app,
                        active,
                        group,
                        key)));
    }

    @Override
    protected void convert(final BaseViewHolder helper, final NotificationSettingItem item) {
        helper.setText(R.id.txtSettingsOption, item.t);
        final AppCompatCheckBox settingsCheck = helper.getView(R.id.checkSettings);

        // The listener is cleared so that setChecked on a recycled view does not fire the previous
        // row's listener.
        settingsCheck.setOnCheckedChangeListener(null);
        settingsCheck.setChecked(item.checked);

        final int position = helper.getAdapterPosition();

        // Position 1 holds the general push option
        final NotificationSettingItem pushItem = getData().get(1);
        // Every row carries the same key, so this dims all rows, the main row included, to half
        // alpha while the main row is off or system notifications are blocked.
        updateCheckAlpha(pushItem, item, settingsCheck);


        settingsCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (areNotificationsEnabled()) {
                    NotificationSettingItem clicked = getData().get(position);
                    // Positions above 2 lie outside the main section (header 0, row 1, system
                    // header 2). notifyDataSetChanged() restores the tapped box from its unchanged
                    // item. Because keys always match, any tap while the main row is off asks to
                    // switch main on instead; tapping the system row at position 3 is an example.
                    if (position > 2) {
                        notifyDataSetChanged();
                        if (!pushItem.checked && pushItem.key.equals(clicked.key))
                            confirmGlobalUpdate(pushItem, true);
                        else
                            updateSetting(item, isChecked);
                    } else
                        updateSetting(item, isChecked);
                } else {
                    // Even in in-app mode, blocked system notifications stop the update and offer
                    // the app's settings page instead.
                    notifyDataSetChanged();
                    openAppSettings();
                }
            }
        });
    }

    /**
     * Only the key is compared, so here it always matches; the check dims a row exactly when row 1
     * is off or system notifications are blocked.
     */
    private void updateCheckAlpha(NotificationSettingItem originItem, NotificationSettingItem item, AppCompatCheckBox check) {
        if (item.key.equals(originItem.key)) {
            if (originItem.checked && areNotificationsEnabled())
                check.setAlpha(1f);
            else
                check.setAlpha(0.5f);
        }
    }

    /**
     * Sends the single change for the item's group and key. On success it logs the key, replaces
     * settings, rebuilds the list and saves the settings to the session.
     */
    private void updateSetting(final NotificationSettingItem item, Boolean checked) {
        final SettingsUpdateRequest request = new SettingsUpdateRequest()
                .setNotificationSettings(checked, item.group, item.key);

        new ApiRequest<Settings>().execute(AlmeRioApp.getApi().updateSettings(request), new ApiRequest.ApiCallback<Settings>() {
            @Override
            public void onSuccess(Settings response) {
                Analytics.getInstance().logEventWithField(R.string.event_notifications_change,
                        request.getKey());
                settings = response;
                reload();
                AlmeRioApp.getSession().saveSettings(response);
            }
        }, mContext);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, NotificationSettingItem item) {
        AppCompatTextView txtHeader = helper.getView(R.id.txtHeader);
        txtHeader.setText(item.header);
    }

    /**
     * The fixed group order keeps main at positions 0 and 1, which convert() depends on. settings
     * and each notification group must be non-null.
     */
    public void reload() {
        List<NotificationSettingItem> items = new ArrayList<>();
        items.addAll(createOptions(R.string.notification_settings_header_general,
                isActive(settings.getNotifications().getMain()),
                "main"));

        items.addAll(createOptions(R.string.notification_settings_header_system,
                isActive(settings.getNotifications().getSystem()),
                "system"));

        items.addAll(createOptions(R.string.notification_settings_header_message,
                isActive(settings.getNotifications().getNewMessage()),
                "new_message"));

        items.addAll(createOptions(R.string.notification_settings_header_yo,
                isActive(settings.getNotifications().getNewDarling()),
                "new_darling"));

        items.addAll(createOptions(R.string.notification_settings_header_match,
                isActive(settings.getNotifications().getNewMatch()),
                "new_match"));

        items.addAll(createOptions(R.string.menu_item_stories,
                isActive(settings.getNotifications().getStories()),
                "stories"));

        replaceData(items);
        notifyDataSetChanged();
    }

    private Boolean areNotificationsEnabled() {
        return NotificationManagerCompat.from(mContext).areNotificationsEnabled();
    }

    private NotificationSettingItem createHeader(int header) {
        return new NotificationSettingItem(labelOf(header));
    }

    private NotificationSettingItem createItem(int item, boolean checked, String group, String key) {
        return new NotificationSettingItem(labelOf(item), checked, group, key);
    }

    private String labelOf(int item) {
        return mContext.getString(item);
    }

    /**
     * checked reaches updateSetting() only through the dialog's click listener, so nothing is sent
     * before that listener runs.
     */
    private void confirmGlobalUpdate(final NotificationSettingItem item, final Boolean checked) {
        DialogUtils.showYesNoDialog(mContext, R.string.notification_permission_global, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                updateSetting(item, checked);
            }
        });
    }

    /**
     * The package URI built from this app's own name makes the system open this app's details
     * page, where notifications can be allowed again.
     */
    private void openAppSettings() {
        DialogUtils.showYesNoDialog(mContext, R.string.notification_permission, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                final Intent i = new Intent();
                i.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                i.setData(Uri.fromParts("package", mContext.getPackageName(), null));
                mContext.startActivity(i);
            }
        });
    }
}
