package app.profile.field;

import android.content.Context;

import de.garlania.almerio.api.model.User;
import de.garlania.almerio.api.request.profile.ProfileUpdateRequest;
import de.garlania.yocutiegoogle.R;

import app.profile.base.TextProfileField;
import app.profile.model.ProfileFieldType;

public class JobItem extends TextProfileField
{
    public JobItem(User user, Context context)
    {
        super(user, context);
    }

    @Override
    public int getIconRes()
    {
        return R.drawable.job_icon_profile;
    }

    @Override
    public int getLabelRes()
    {
        return R.string.profile_job_label;
    }

    @Override
    public ProfileUpdateRequest createUpdateRequest()
    {
        // Job uses defaultUpdate, unlike the info-map fields, and passes getJob() unchanged, so it
        // may be null.
        return new ProfileUpdateRequest().defaultUpdate("job", getJobValue());
    }

    @Override
    public ProfileFieldType getFieldType()
    {
        return ProfileFieldType.JOB;
    }

    @Override
    public int getItemType()
    {
        return ProfileFieldType.JOB.ordinal();
    }

    @Override
    public String getDisplayValue()
    {
        // Shows an empty string rather than null when no job is set.
        return getUser().getJob() != null ? getUser().getJob() : "";
    }

    @Override
    public void applyValue(String value)
    {
        // Set on the user first, because createUpdateRequest reads the job back through
        // getJobValue.
        getUser().setJob(value);
        submitUpdate();
    }

    public String getJobValue()
    {
        return getUser().getJob();
    }
}
