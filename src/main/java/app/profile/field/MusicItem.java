/*
 * Edits the free-text music entry, which is stored under the key "music" in the user's info map.
 * setValue writes that map entry and calls save, and buildUpdateRequest sends it as an info update
 * via getMusic. When the RegistrationValidator check fails for the key, the list shows an empty
 * string while the request carries null.
 */
package app.profile.field;

import android.content.Context;

import de.garlania.almerio.api.model.User;
import de.garlania.almerio.api.request.profile.ProfileUpdateRequest;
import de.garlania.yocutiegoogle.R;

import app.core.RegistrationValidator;
import profilebase.TextProfileField;
import de.garlania.almerioV2.ui.adapters.model.ProfileAttributeEdit.EditType;

public class MusicItem extends TextProfileField
{
    public MusicItem(User user, Context context)
    {
        super(user, context);
    }

    @Override
    public int getIconResId()
    {
        return R.drawable.music_icon;
    }

    @Override
    public int getTitleResId()
    {
        return R.string.profile_music_label;
    }

    @Override
    public ProfileUpdateRequest buildUpdateRequest()
    {
        return new ProfileUpdateRequest().infoUpdate("music", getMusic());
    }

    @Override
    public EditType getFieldType()
    {
        return EditType.MUSIC;
    }

    @Override
    public int getItemType()
    {
        return EditType.MUSIC.ordinal();
    }

    @Override
    public String getDisplayValue()
    {
        if (RegistrationValidator.hasNonEmptyValue("music", getUser().getInfo()))
        {
            return getUser().getInfo().get("music");
        }

        return "";
    }

    @Override
    public void setValue(String value)
    {
        // Written to the shared info map before save, since buildUpdateRequest takes its value
        // from the map through getMusic.
        getUser().getInfo().put("music", value);
        save();
    }

    public String getMusic()
    {
        if (RegistrationValidator.hasNonEmptyValue("music", getUser().getInfo()))
        {
            return getUser().getInfo().get("music");
        }

        return null;
    }
}
