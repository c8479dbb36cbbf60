/*
 * Edits the job text, which is kept in the User's own job property and sent as a default, non-info
 * update under "job". setValue writes the property and then calls save. getDisplayValue turns null
 * into an empty string for the list, while getJobValue and the request pass null through
 * unchanged.
 */
package app.profile.field;

import android.content.Context;

import de.garlania.almerio.api.model.User;
import de.garlania.almerio.api.request.profile.ProfileUpdateRequest;
import de.garlania.yocutiegoogle.R;

import profilebase.TextProfileField;
import de.garlania.almerioV2.ui.adapters.model.ProfileAttributeEdit.EditType;

public class JobItem extends TextProfileField
{
    public JobItem(User user, Context context)
    {
        super(user, context);
    }

    @Override
    public int getIconResId()
    {
        return R.drawable.job_icon_profile;
    }

    @Override
    public int getTitleResId()
    {
        return R.string.profile_job_label;
    }

    @Override
    public ProfileUpdateRequest buildUpdateRequest()
    {
        // Reads through getJobValue, so a job that was never set goes out as null rather than as
        // an empty string.
        return new ProfileUpdateRequest().defaultUpdate("job", getJobValue());
    }

    @Override
    public EditType getFieldType()
    {
        return EditType.JOB;
    }

    @Override
    public int getItemType()
    {
        return EditType.JOB.ordinal();
    }

    @Override
    public String getDisplayValue()
    {
        return getUser().getJob() != null ? getUser().getJob() : "";
    }

    @Override
    public void setValue(String value)
    {
        getUser().setJob(value);
        save();
    }

    public String getJobValue()
    {
        return getUser().getJob();
    }
}
