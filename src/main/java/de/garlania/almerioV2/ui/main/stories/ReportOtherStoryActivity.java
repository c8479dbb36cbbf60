/*
 * Collects a free-text reason and files it against a story as a report of kind OTHER. The caller
 * passes the story's report URL as an intent extra. onButtonClick reads that URL back when it
 * sends the report. On success a toast confirms and the screen closes.
 */
package de.garlania.almerioV2.ui.main.stories;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import app.core.DialogUtils;
import app.databinding.ReportStoryBinding;
import de.garlania.almerio.api.model.UserStoryReportType;
import de.garlania.almerio.api.request.UserReportRequest;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.almerioV2.ui.base.BaseActivity;
import de.garlania.yocutiegoogle.R;
import network.ApiRequest;
import retrofit2.Response;

/**
 * Reports a story for "other" reasons: the user writes the reason, which is sent with the report.
 */
public class ReportOtherStoryActivity extends BaseActivity {

    /**
     * Key of the string extra holding the URL the report is posted to; start puts it in and
     * onButtonClick reads it.
     */
    private static final String EXTRA_REPORT_URL = "report";

    private ReportStoryBinding binding;

    public static void start(Activity activity, String reportUrl) {
        activity.startActivity(new Intent(activity, ReportOtherStoryActivity.class).putExtra(EXTRA_REPORT_URL, reportUrl));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_stories_other);
        binding.setActivity(this);
        initWindow();
    }

    public void onImageButtonClick() {
        // Closes without sending a report.
        finish();
    }

    /** Sends the written reason; an empty text sends nothing. */
    public void onButtonClick() {
        // Trimmed, so a reason of only whitespace is treated as empty and nothing is sent.
        String text = binding.messageInput.getText() == null ? "" : binding.messageInput.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        UserReportRequest request = new UserReportRequest(UserStoryReportType.KindEnum.OTHER.getValue(), text);
        // The target URL comes from the launching intent, not a field, so the screen needs start()
        // or an intent carrying that extra to know where to post.
        new ApiRequest<Response<Void>>().execute(AlmeRioApp.getApi().reportStory(getIntent().getStringExtra(EXTRA_REPORT_URL), request), new ApiRequest.ApiCallback<Response<Void>>() {
            @Override
            public void onSuccess(Response<Void> response) {
                // The toast is shown before finish(), using this activity as its context.
                DialogUtils.showToast(ReportOtherStoryActivity.this, R.string.report_story_success, false);
                finish();
            }
        }, this);
    }
}
