/*
 * Edits the free-text sport entry, which is stored under the key "sports" (plural, unlike the
 * class name) in the user's info map. setValue writes that key and calls save, and
 * buildUpdateRequest sends it as an info update read through getSports. An entry that fails the
 * RegistrationValidator check displays as an empty string but is sent as null.
 */
package app.profile.field;

import android.content.Context;

import de.garlania.almerio.api.model.User;
import de.garlania.almerio.api.request.profile.ProfileUpdateRequest;
import de.garlania.yocutiegoogle.R;

import app.core.RegistrationValidator;
import profilebase.TextProfileField;
import de.garlania.almerioV2.ui.adapters.model.ProfileAttributeEdit.EditType;

public class SportItem extends TextProfileField
{
    public SportItem(User user, Context context)
    {
        super(user, context);
    }

    @Override
    public int getIconResId()
    {
        return R.drawable.sport_icon;
    }

    @Override
    public int getTitleResId()
    {
        return R.string.profile_sport_label;
    }

    @Override
    public ProfileUpdateRequest buildUpdateRequest()
    {
        return new ProfileUpdateRequest().infoUpdate("sports", getSports());
    }

    @Override
    public EditType getFieldType()
    {
        return EditType.SPORT;
    }

    @Override
    public int getItemType()
    {
        return EditType.SPORT.ordinal();
    }

    @Override
    public String getDisplayValue()
    {
        if (RegistrationValidator.hasNonEmptyValue("sports", getUser().getInfo()))
        {
            return getUser().getInfo().get("sports");
        }

        return "";
    }

    @Override
    public void setValue(String value)
    {
        // The map is changed before save because the request reads the value back from the
        // "sports" entry, not from this argument.
        getUser().getInfo().put("sports", value);
        save();
    }

    public String getSports()
    {
        if (RegistrationValidator.hasNonEmptyValue("sports", getUser().getInfo()))
        {
            return getUser().getInfo().get("sports");
        }

        return null;
    }
}
