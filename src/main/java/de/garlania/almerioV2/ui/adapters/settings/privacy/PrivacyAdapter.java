/*
 * Shows one row per privacy option, each with a label, a description and a switch, and sends each
 * switch change to the server as a settings update. setSettings must run first: it stores the
 * Settings that convert reads for each switch, and it is where the option rows are added, with the
 * list chosen by the GDPR flag. When a row binds, its old listener is cleared, the switch is set
 * from the stored settings, and then a new listener is installed, so only user taps reach the
 * update methods. Each successful update saves the returned Settings in the session.
 */
package de.garlania.almerioV2.ui.adapters.settings.privacy;

import android.content.DialogInterface;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.garlania.almerio.api.model.Settings;
import de.garlania.almerio.api.request.settings.SettingsUpdateRequest;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.yocutiegoogle.R;

import java.util.Arrays;

import app.core.Analytics;
import app.core.DialogParams;
import app.core.DialogUtils;
import network.ApiRequest;
import privacy.PrivacyOption;

public class PrivacyAdapter extends BaseQuickAdapter<PrivacyOption, BaseViewHolder> {

    /**
     * Read by convert for each row's starting switch state; setSettings assigns it before it adds
     * the rows.
     */
    private Settings settings;

    public PrivacyAdapter() {
        // Starts with no data: the list stays empty until setSettings adds the options.
        super(R.layout.item_settings_privacy, null);
    }


    /**
     * Maps the row's option to its update call; privacyOption is captured at each bind, so a
     * recycled view sends taps for the option it shows now.
     */
    private void setupToggleListener(BaseViewHolder helper, final PrivacyOption privacyOption) {
        final Switch toggle = helper.getView(R.id.viewPrivacyOption);

        toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                switch (privacyOption) {

                    case PRIVACY_ADS:
                        updateAdsPrivacy(isChecked);
                        break;

                    case PRIVACY_DISTANCE:
                        updateDistancePrivacy(isChecked);
                        break;

                    case AUTOMATIC_STORIES:
                        updateAutoStories(isChecked);
                        break;

                    case FIND_ME_RESTRICTIONS:
                        updateRestriction(isChecked);
                        break;

                    case GDPR_SETTINGS:
                        // The GDPR entry is not a real toggle; it only shows an info dialog
                        if (!isChecked)
                            break;
                        // Flips the switch straight back off. That fires this listener again with
                        // isChecked false, which the check above ends, so the GDPR row never stays
                        // on and the dialog opens once per tap.
                        toggle.setChecked(false);
                        // The positive button only closes the dialog; no setting is sent for this
                        // row.
                        DialogUtils.showAlertWithPositive(new DialogParams(mContext, R.string.gdpr_settings_title, R.string.gdpr_settings_alert_msg, true), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();

                            }
                        });
                        break;

                }

            }
        });
    }


    /**
     * Sends only the auto-stories flag. Unlike the other three updates it logs no analytics event;
     * on success it only stores the returned settings in the session.
     */
    private void updateAutoStories(boolean isChecked) {
        final SettingsUpdateRequest request = new SettingsUpdateRequest().setAutoStories(isChecked);
        new ApiRequest<Settings>().execute(AlmeRioApp.getApi().updateSettings(request), new ApiRequest.ApiCallback<Settings>() {
            @Override
            public void onSuccess(Settings response) {
                AlmeRioApp.getSession().saveSettings(response);
            }
        }, mContext);
    }

    private void updateRestriction(Boolean isChecked) {
        final SettingsUpdateRequest request = new SettingsUpdateRequest().setRestriction(isChecked);
        new ApiRequest<Settings>().execute(AlmeRioApp.getApi().updateSettings(request), new ApiRequest.ApiCallback<Settings>() {
            @Override
            public void onSuccess(Settings response) {
                // Logs the request's key as the changed field only after the server accepts it,
                // then replaces the session's settings with the server's copy.
                Analytics.getInstance().logEventWithField(R.string.event_privacy_change, request.getKey());
                AlmeRioApp.getSession().saveSettings(response);
            }
        }, mContext);
    }

    private void updateAdsPrivacy(Boolean isChecked) {
        final SettingsUpdateRequest request = new SettingsUpdateRequest().setAdsPrivacy(isChecked);
        new ApiRequest<Settings>().execute(AlmeRioApp.getApi().updateSettings(request), new ApiRequest.ApiCallback<Settings>() {
            @Override
            public void onSuccess(Settings response) {
                Analytics.getInstance().logEventWithField(R.string.event_privacy_change, request.getKey());
                AlmeRioApp.getSession().saveSettings(response);
            }
        }, mContext);
    }

    private void updateDistancePrivacy(Boolean isChecked) {
        final SettingsUpdateRequest request = new SettingsUpdateRequest().setDistancePrivacy(isChecked);
        new ApiRequest<Settings>().execute(AlmeRioApp.getApi().updateSettings(request), new ApiRequest.ApiCallback<Settings>() {
            @Override
            public void onSuccess(Settings response) {
                Analytics.getInstance().logEventWithField(R.string.event_privacy_change, request.getKey());
                AlmeRioApp.getSession().saveSettings(response);
            }
        }, mContext);
    }

    /**
     * Call once per adapter: addData appends, so each call adds another four rows.
     */
    public void setSettings(Settings settings) {
        this.settings = settings;

        // A null flag counts as a GDPR country. Example: false gives distance, auto stories,
        // restrictions and the GDPR info row; true or null gives distance, ads, auto stories and
        // restrictions, so the ads row and the GDPR row never show together.
        if (settings.isGdprCountry() != null && !settings.isGdprCountry())
            addData(Arrays.asList(PrivacyOption.PRIVACY_DISTANCE, PrivacyOption.AUTOMATIC_STORIES, PrivacyOption.FIND_ME_RESTRICTIONS, PrivacyOption.GDPR_SETTINGS));
        else
            addData(Arrays.asList(PrivacyOption.PRIVACY_DISTANCE, PrivacyOption.PRIVACY_ADS, PrivacyOption.AUTOMATIC_STORIES, PrivacyOption.FIND_ME_RESTRICTIONS));
    }

    @Override
    protected void convert(BaseViewHolder helper, final PrivacyOption privacyOption) {
        helper.setText(R.id.txtPrivacyLabel, privacyOption.getTitleResId());
        helper.setText(R.id.txtPrivacyDescription, privacyOption.getDescriptionResId());

        Switch privacySwitch = helper.getView(R.id.viewPrivacyOption);
        // Drops the listener left from the view's previous binding, so the setChecked below
        // neither sends a settings update nor opens the GDPR dialog.
        privacySwitch.setOnCheckedChangeListener(null);

        switch (privacyOption) {
            case PRIVACY_ADS:
                // A null personalized-ads value shows as off.
                privacySwitch.setChecked(settings.isPersonalizedAds() != null && settings.isPersonalizedAds().booleanValue());
                break;
            case PRIVACY_DISTANCE:
                privacySwitch.setChecked(settings.isShowDistance());
                break;
            case AUTOMATIC_STORIES:
                privacySwitch.setChecked(settings.isAutoCreateStories());
                break;
            case FIND_ME_RESTRICTIONS:
                privacySwitch.setChecked(settings.isRestrictAgeFilter());

                break;
            case GDPR_SETTINGS:
                privacySwitch.setChecked(false);
                break;

        }

        // Attached last, once the switch already holds the stored state.
        setupToggleListener(helper, privacyOption);
    }
}
