/*
 * Shows the profile's id and lets the viewer report the user for one of five reasons.
 * onReportClick builds a list dialog from LABELS, and the tapped position picks the KindEnum at
 * the same index in KINDS. report then sends that kind to the user's report link through
 * ApiRequest. On success a toast confirms it and the cancel text appears, which onCancelClick
 * hides again. setProfile must have supplied a user first, because clicks are ignored without one.
 */
package de.garlania.almerioV2.ui.views.profile.browse;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import network.ApiRequest;
import app.core.DialogUtils;
import app.databinding.ProfileReportBinding;
import app.databinding.ProfileReportBindingImpl;
import de.garlania.almerio.api.model.User;
import de.garlania.almerio.api.model.UserStoryReportType.KindEnum;
import de.garlania.almerio.api.request.UserReportRequest;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.yocutiegoogle.R;
import retrofit2.Response;

/**
 * Foot of a profile card: the user's id and "report user", which asks for the reason and sends the
 * report.
 */
public class ProfileReportView extends LinearLayout {

    /**
     * KINDS and LABELS run in parallel: list position i shows LABELS[i] and reports KINDS[i], so
     * position 3 reports HARASSMENT. Both arrays must keep the same length and order.
     */
    private static final KindEnum[] KINDS = {KindEnum.PICTURE_NUDITY, KindEnum.PICTURE_INVALID, KindEnum.VIOLENCE, KindEnum.HARASSMENT, KindEnum.SPAM};
    private static final int[] LABELS = {R.string.report_story_nudity, R.string.report_story_invalid_picture, R.string.report_story_violence, R.string.report_story_harassment, R.string.report_story_spam};

    private final ProfileReportBinding binding;
    private User user;

    public ProfileReportView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Inflated without attaching, so the single root can be added by hand and handed to the
        // binding as its only root view.
        View root = LayoutInflater.from(context).inflate(R.layout.view_profile_report, this, false);
        addView(root);
        binding = new ProfileReportBindingImpl(DataBindingUtil.getDefaultComponent(), new View[]{root});
        binding.setReportView(this);
        // Stays hidden until a report has succeeded.
        binding.cancelText.setVisibility(GONE);
    }

    public void setProfile(User user) {
        this.user = user;
        // For example, id 42 shows "ID 42"; a null user clears the text.
        binding.userIdText.setText(user == null ? null : "ID " + user.getId());
    }

    /** "Report user": pick the reason, then the report is sent. */
    public void onReportClick() {
        // Without a user there is no report link to send to, so no dialog opens.
        if (user == null) {
            return;
        }
        String[] labels = new String[LABELS.length];
        for (int i = 0; i < LABELS.length; i++) {
            labels[i] = getContext().getString(LABELS[i]);
        }
        // The negative button has no listener, so cancelling only closes the dialog and sends
        // nothing.
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.report_user_title)
                .setItems(labels, (dialog, which) -> report(KINDS[which]))
                .setNegativeButton(R.string.button_cancel, null)
                .show();
    }

    /** "Cancel" after a report: hides itself again. */
    public void onCancelClick() {
        binding.cancelText.setVisibility(GONE);
    }

    private void report(KindEnum kind) {
        // Posts the kind's string value to the href of the user's report link; only success is
        // handled in this class.
        new ApiRequest<Response<Void>>().execute(
                AlmeRioApp.getApi().reportUser(user.getLinks().getReport().getHref(), new UserReportRequest(kind.getValue())),
                new ApiRequest.ApiCallback<Response<Void>>() {
                    @Override
                    public void onSuccess(Response<Void> response) {
                        DialogUtils.showToast(getContext(), R.string.report_user_success, false);
                        // The cancel text appears only after the server has accepted the report.
                        binding.cancelText.setVisibility(VISIBLE);
                    }
                }, getContext());
    }
}
