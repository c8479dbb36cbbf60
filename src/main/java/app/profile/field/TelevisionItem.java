/*
 * Edits the free-text television entry, which is kept under the key "television" in the user's
 * info map. setValue stores the text there and calls save, and buildUpdateRequest sends it as an
 * info update read through getTelevision. For an entry that fails the RegistrationValidator check,
 * getDisplayValue gives the list an empty string, while getTelevision gives the request null.
 */
package app.profile.field;

import android.content.Context;

import de.garlania.almerio.api.model.User;
import de.garlania.almerio.api.request.profile.ProfileUpdateRequest;
import de.garlania.yocutiegoogle.R;

import app.core.RegistrationValidator;
import profilebase.TextProfileField;
import de.garlania.almerioV2.ui.adapters.model.ProfileAttributeEdit.EditType;

public class TelevisionItem extends TextProfileField
{
    public TelevisionItem(User user, Context context)
    {
        super(user, context);
    }

    @Override
    public int getIconResId()
    {
        return R.drawable.tv_icon;
    }

    @Override
    public int getTitleResId()
    {
        return R.string.profile_television_label;
    }

    @Override
    public ProfileUpdateRequest buildUpdateRequest()
    {
        return new ProfileUpdateRequest().infoUpdate("television", getTelevision());
    }

    @Override
    public EditType getFieldType()
    {
        return EditType.TELEVISION;
    }

    @Override
    public int getItemType()
    {
        return EditType.TELEVISION.ordinal();
    }

    @Override
    public String getDisplayValue()
    {
        if (RegistrationValidator.hasNonEmptyValue("television", getUser().getInfo()))
        {
            return getUser().getInfo().get("television");
        }

        return "";
    }

    @Override
    public void setValue(String value)
    {
        // Stored in the info map first, because the update request is built from that map through
        // getTelevision rather than from the value passed in here.
        getUser().getInfo().put("television", value);
        save();
    }

    public String getTelevision()
    {
        if (RegistrationValidator.hasNonEmptyValue("television", getUser().getInfo()))
        {
            return getUser().getInfo().get("television");
        }

        return null;
    }
}
