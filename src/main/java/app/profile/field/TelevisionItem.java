package app.profile.field;

import android.content.Context;

import de.garlania.almerio.api.model.User;
import de.garlania.almerio.api.request.profile.ProfileUpdateRequest;
import de.garlania.yocutiegoogle.R;

import app.core.RegistrationValidator;
import app.profile.base.TextProfileField;
import app.profile.model.ProfileFieldType;

public class TelevisionItem extends TextProfileField
{
    public TelevisionItem(User user, Context context)
    {
        super(user, context);
    }

    @Override
    public int getIconRes()
    {
        return R.drawable.tv_icon;
    }

    @Override
    public int getLabelRes()
    {
        return R.string.profile_television_label;
    }

    @Override
    public ProfileUpdateRequest createUpdateRequest()
    {
        // A blank or missing entry is sent as null, because getTelevision maps both cases to null.
        return new ProfileUpdateRequest().infoUpdate("television", getTelevision());
    }

    @Override
    public ProfileFieldType getFieldType()
    {
        return ProfileFieldType.TELEVISION;
    }

    @Override
    public int getItemType()
    {
        return ProfileFieldType.TELEVISION.ordinal();
    }

    @Override
    public String getDisplayValue()
    {
        // Display shows an empty string when "television" is absent or blank. The cast expects a
        // String value.
        if (RegistrationValidator.hasNonEmptyValue("television", getUser().getInfo()))
        {
            return (String) getUser().getInfo().get("television");
        }

        return "";
    }

    @Override
    public void applyValue(String value)
    {
        // The map entry is updated first, so createUpdateRequest, which reads from the map through
        // getTelevision, sends the new value.
        getUser().getInfo().put("television", value);
        submitUpdate();
    }

    public String getTelevision()
    {
        if (RegistrationValidator.hasNonEmptyValue("television", getUser().getInfo()))
        {
            return (String) getUser().getInfo().get("television");
        }

        return null;
    }
}
