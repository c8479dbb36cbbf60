package app.profile.field;

import android.content.Context;

import de.garlania.almerio.api.model.User;
import de.garlania.almerio.api.request.profile.ProfileUpdateRequest;
import de.garlania.yocutiegoogle.R;

import app.core.RegistrationValidator;
import app.profile.base.TextProfileField;
import app.profile.model.ProfileFieldType;

/**
 * Free-text profile field stored in the user's info map under the key "interests".
 */
public class InterestsItem extends TextProfileField
{
    public InterestsItem(User user, Context context)
    {
        super(user, context);
    }

    @Override
    public int getIconRes()
    {
        return R.drawable.interests_icon;
    }

    @Override
    public int getLabelRes()
    {
        return R.string.profile_interest_label;
    }

    @Override
    public ProfileUpdateRequest createUpdateRequest()
    {
        // A blank or missing value is sent as null, not an empty string, because getInterests maps
        // both cases to null.
        return new ProfileUpdateRequest().infoUpdate("interests", getInterests());
    }

    @Override
    public ProfileFieldType getFieldType()
    {
        return ProfileFieldType.INTERESTS;
    }

    @Override
    public int getItemType()
    {
        return ProfileFieldType.INTERESTS.ordinal();
    }

    @Override
    public String getDisplayValue()
    {
        // A missing or blank value shows as an empty string. The cast assumes the info map holds a
        // String under this key.
        if (RegistrationValidator.hasNonEmptyValue("interests", getUser().getInfo()))
        {
            return (String) getUser().getInfo().get("interests");
        }

        return "";
    }

    @Override
    public void applyValue(String value)
    {
        // Written to the info map first, because createUpdateRequest reads the value back from
        // there, not from this parameter.
        getUser().getInfo().put("interests", value);
        submitUpdate();
    }

    public String getInterests()
    {
        if (RegistrationValidator.hasNonEmptyValue("interests", getUser().getInfo()))
        {
            return (String) getUser().getInfo().get("interests");
        }

        return null;
    }
}
