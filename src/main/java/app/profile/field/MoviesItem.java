/*
 * Edits the free-text movies entry, which is kept under the key "movies" in the user's info map.
 * setValue puts the text into that map and calls save, and buildUpdateRequest sends it as an info
 * update read through getMovies. An entry that fails the RegistrationValidator check shows as an
 * empty string in the list but is sent as null in the request.
 */
package app.profile.field;

import android.content.Context;

import de.garlania.almerio.api.model.User;
import de.garlania.almerio.api.request.profile.ProfileUpdateRequest;
import de.garlania.yocutiegoogle.R;

import app.core.RegistrationValidator;
import profilebase.TextProfileField;
import de.garlania.almerioV2.ui.adapters.model.ProfileAttributeEdit.EditType;

public class MoviesItem extends TextProfileField
{
    public MoviesItem(User user, Context context)
    {
        super(user, context);
    }

    @Override
    public int getIconResId()
    {
        return R.drawable.movies_icon;
    }

    @Override
    public int getTitleResId()
    {
        return R.string.profile_movies_label;
    }

    @Override
    public ProfileUpdateRequest buildUpdateRequest()
    {
        return new ProfileUpdateRequest().infoUpdate("movies", getMovies());
    }

    @Override
    public EditType getFieldType()
    {
        return EditType.MOVIES;
    }

    @Override
    public int getItemType()
    {
        return EditType.MOVIES.ordinal();
    }

    @Override
    public String getDisplayValue()
    {
        if (RegistrationValidator.hasNonEmptyValue("movies", getUser().getInfo()))
        {
            return getUser().getInfo().get("movies");
        }

        return "";
    }

    @Override
    public void setValue(String value)
    {
        // The map is updated before save, because the request is built from the map through
        // getMovies and not from this argument.
        getUser().getInfo().put("movies", value);
        save();
    }

    public String getMovies()
    {
        if (RegistrationValidator.hasNonEmptyValue("movies", getUser().getInfo()))
        {
            return getUser().getInfo().get("movies");
        }

        return null;
    }
}
