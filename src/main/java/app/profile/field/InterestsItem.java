/*
 * Edits the free-text interests entry, which is stored under the key "interests" in the user's
 * info map rather than in a dedicated User property. setValue writes the map and calls save, and
 * buildUpdateRequest sends the value as an info update through getInterests. The two getters treat
 * an absent value differently: the list shows an empty string, while the request carries null.
 */
package app.profile.field;

import android.content.Context;

import de.garlania.almerio.api.model.User;
import de.garlania.almerio.api.request.profile.ProfileUpdateRequest;
import de.garlania.yocutiegoogle.R;

import app.core.RegistrationValidator;
import profilebase.TextProfileField;
import de.garlania.almerioV2.ui.adapters.model.ProfileAttributeEdit.EditType;

public class InterestsItem extends TextProfileField
{
    public InterestsItem(User user, Context context)
    {
        super(user, context);
    }

    @Override
    public int getIconResId()
    {
        return R.drawable.interests_icon;
    }

    @Override
    public int getTitleResId()
    {
        return R.string.profile_interest_label;
    }

    @Override
    public ProfileUpdateRequest buildUpdateRequest()
    {
        return new ProfileUpdateRequest().infoUpdate("interests", getInterests());
    }

    @Override
    public EditType getFieldType()
    {
        return EditType.INTERESTS;
    }

    @Override
    public int getItemType()
    {
        return EditType.INTERESTS.ordinal();
    }

    @Override
    public String getDisplayValue()
    {
        if (RegistrationValidator.hasNonEmptyValue("interests", getUser().getInfo()))
        {
            return getUser().getInfo().get("interests");
        }

        return "";
    }

    @Override
    public void setValue(String value)
    {
        // Stored in the info map first, because buildUpdateRequest reads the value back from that
        // map and not from this argument.
        getUser().getInfo().put("interests", value);
        save();
    }

    public String getInterests()
    {
        if (RegistrationValidator.hasNonEmptyValue("interests", getUser().getInfo()))
        {
            return getUser().getInfo().get("interests");
        }

        return null;
    }
}
