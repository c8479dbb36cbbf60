package app.profile.field;

import android.content.Context;

import de.garlania.almerio.api.model.User;
import de.garlania.almerio.api.request.profile.ProfileUpdateRequest;
import de.garlania.yocutiegoogle.R;

import app.core.RegistrationValidator;
import app.profile.base.TextProfileField;
import app.profile.model.ProfileFieldType;

public class MoviesItem extends TextProfileField
{
    public MoviesItem(User user, Context context)
    {
        super(user, context);
    }

    @Override
    public int getIconRes()
    {
        return R.drawable.movies_icon;
    }

    @Override
    public int getLabelRes()
    {
        return R.string.profile_movies_label;
    }

    @Override
    public ProfileUpdateRequest createUpdateRequest()
    {
        // A blank or missing value goes out as null, because getMovies returns null in both cases.
        return new ProfileUpdateRequest().infoUpdate("movies", getMovies());
    }

    @Override
    public ProfileFieldType getFieldType()
    {
        return ProfileFieldType.MOVIES;
    }

    @Override
    public int getItemType()
    {
        return ProfileFieldType.MOVIES.ordinal();
    }

    @Override
    public String getDisplayValue()
    {
        // Empty string for display when the key is absent or blank. The cast expects a String
        // stored under "movies".
        if (RegistrationValidator.hasNonEmptyValue("movies", getUser().getInfo()))
        {
            return (String) getUser().getInfo().get("movies");
        }

        return "";
    }

    @Override
    public void applyValue(String value)
    {
        // The map is written before submitUpdate, because createUpdateRequest takes the value from
        // the map through getMovies.
        getUser().getInfo().put("movies", value);
        submitUpdate();
    }

    public String getMovies()
    {
        if (RegistrationValidator.hasNonEmptyValue("movies", getUser().getInfo()))
        {
            return (String) getUser().getInfo().get("movies");
        }

        return null;
    }
}
