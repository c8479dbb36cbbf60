/*
 * Backs a sectioned list of notification toggles: reload() turns the current Settings into six
 * groups, each a header followed by push, sound and vibrate rows, and convert() binds each row's
 * checkbox to its item. A tap first checks that the system lets the app post notifications. It
 * then either asks to turn on the matching main-group option or sends the single change through
 * updateSetting(). A successful reply replaces the shared settings field, rebuilds the list via
 * reload() and stores the settings in the session, so a checkbox only settles once the server
 * answers. reload() must run before rows are bound, since convert() reads entries 1 to 3.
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

public class NotificationSettingsAdapter extends BaseSectionQuickAdapter<NotificationSettingItem, BaseViewHolder> {

    /**
     * Source of every row's checked state; each successful server reply replaces it, and reload()
     * reads it.
     */
    private Settings settings;

    /**
     * Starts with no data, so nothing shows until reload() is called; the base adapter's mContext
     * is set here because labels, dialogs and the enabled check all read it.
     */
    public NotificationSettingsAdapter(Context mContext, Settings settings) {
        super(R.layout.item_settings_notifications, R.layout.item_profile_pictures_header, null);
        this.mContext = mContext;
        this.settings = settings;
    }

    /**
     * One section is four entries in a fixed order: the header, then the "active", "sound" and
     * "vibrate" rows, all tagged with group. For example, group "system" with true, false, true
     * gives rows that are checked, unchecked and checked, and convert() relies on this order for
     * the main group's positions.
     */
    private List<NotificationSettingItem> createOptions(int header, Boolean active, Boolean sound, Boolean vibrate, String group) {
        return new ArrayList<>(Arrays.asList(createHeader(header),
                createItem(R.string.notification_settings_option_push,
                        active,
                        group,
                        "active"),
                createItem(R.string.notification_settings_option_sound,
                        sound,
                        group,
                        "sound"),
                createItem(R.string.notification_settings_option_vibrate,
                        vibrate,
                        group,
                        "vibrate")));
    }

    @Override
    protected void convert(final BaseViewHolder helper, final NotificationSettingItem item) {
        helper.setText(R.id.txtSettingsOption, item.t);
        final AppCompatCheckBox settingsCheck = helper.getView(R.id.checkSettings);

        // The listener is cleared before setChecked so that binding a recycled view does not fire
        // the previous row's listener and send an update.
        settingsCheck.setOnCheckedChangeListener(null);
        settingsCheck.setChecked(item.checked);

        final int position = helper.getAdapterPosition();

        // Positions 1 to 3 hold the general push, sound and vibrate options
        final NotificationSettingItem pushItem = getData().get(1);
        // Each call acts only on a row whose key matches, so a row drops to half alpha whenever
        // the main option with its key is off or system notifications are blocked. For example,
        // the "system" sound row dims while main sound is unchecked.
        updateCheckAlpha(pushItem, item, settingsCheck);

        final NotificationSettingItem soundItem = getData().get(2);
        updateCheckAlpha(soundItem, item, settingsCheck);

        final NotificationSettingItem vibrateItem = getData().get(3);
        updateCheckAlpha(vibrateItem, item, settingsCheck);

        settingsCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (areNotificationsEnabled()) {
                    NotificationSettingItem clicked = getData().get(position);
                    // Positions above 3 lie outside the main group. notifyDataSetChanged() rebinds
                    // the row from its unchanged item, which undoes the tap until the server
                    // replies. If the main option with the same key is off, the user is asked to
                    // switch that main option on instead of the tapped row. For example, tapping
                    // system sound at position 6 while main sound is off targets position 2.
                    if (position > 3) {
                        notifyDataSetChanged();
                        if (!pushItem.checked && pushItem.key.equals(clicked.key))
                            confirmGlobalUpdate(pushItem, true);
                        else if (!soundItem.checked && soundItem.key.equals(clicked.key))
                            confirmGlobalUpdate(soundItem, true);
                        else if (!vibrateItem.checked && vibrateItem.key.equals(clicked.key))
                            confirmGlobalUpdate(vibrateItem, true);
                        else
                            updateSetting(item, isChecked);
                    } else
                        updateSetting(item, isChecked);
                } else {
                    // With system notifications blocked, no request is sent: the checkbox is reset
                    // from the model and the app's system settings page is offered.
                    notifyDataSetChanged();
                    openAppSettings();
                }
            }
        });
    }

    /**
     * Compares keys only, not groups, so each main item governs the rows of every group that
     * shares its key, itself included.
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
     * Sends one group, key and value change. On success it logs the key, swaps in the returned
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
     * Rebuilds all 24 entries in the fixed group order main, system, new_message, new_darling,
     * new_match, stories, which keeps main at positions 0 to 3. settings and each of its
     * notification groups must be non-null.
     */
    public void reload() {
        List<NotificationSettingItem> items = new ArrayList<>();
        items.addAll(createOptions(R.string.notification_settings_header_general,
                settings.getNotifications().getMain().isActive(),
                settings.getNotifications().getMain().isSound(),
                settings.getNotifications().getMain().isVibrate(),
                "main"));

        items.addAll(createOptions(R.string.notification_settings_header_system,
                settings.getNotifications().getSystem().isActive(),
                settings.getNotifications().getSystem().isSound(),
                settings.getNotifications().getSystem().isVibrate(),
                "system"));

        items.addAll(createOptions(R.string.notification_settings_header_message,
                settings.getNotifications().getNewMessage().isActive(),
                settings.getNotifications().getNewMessage().isSound(),
                settings.getNotifications().getNewMessage().isVibrate(),
                "new_message"));

        items.addAll(createOptions(R.string.notification_settings_header_yo,
                settings.getNotifications().getNewDarling().isActive(),
                settings.getNotifications().getNewDarling().isSound(),
                settings.getNotifications().getNewDarling().isVibrate(),
                "new_darling"));

        items.addAll(createOptions(R.string.notification_settings_header_match,
                settings.getNotifications().getNewMatch().isActive(),
                settings.getNotifications().getNewMatch().isSound(),
                settings.getNotifications().getNewMatch().isVibrate(),
                "new_match"));

        items.addAll(createOptions(R.string.menu_item_stories,
                settings.getNotifications().getStories().isActive(),
                settings.getNotifications().getStories().isSound(),
                settings.getNotifications().getStories().isVibrate(),
                "stories"));

        replaceData(items);
        notifyDataSetChanged();
    }

    /**
     * Asked again on every bind and every tap, so a permission change made in system settings
     * shows up at the next rebind.
     */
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
     * checked is passed to updateSetting() only from the dialog's click listener, so nothing is
     * sent until that listener runs.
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
     * The package URI built from this app's name makes the system open this app's own details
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
