/*
 * Turns a User into an ordered list of ProfileInfoItem rows for a profile screen, one row per
 * field that has a value. Both constructors fill the list once, when the builder is created. Text
 * comes from string resources through the application context. Server-supplied keys such as the
 * here-for, body-type and looking-for values are resolved to string resources by name.
 * isOwnProfile compares this user with the app's current user.
 */
package profile.info;

import android.content.Context;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import de.garlania.almerio.api.model.User;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.yocutiegoogle.R;

import java.util.ArrayList;
import java.util.List;

import app.core.UnitUtils;
import app.core.RegistrationValidator;

import location.LocationUtils;

public class ProfileInfoBuilder {
    public User user;
    public List<ProfileInfoItem> items;
    /**
     * Null when the one-argument constructor is used.
     */
    private UnifiedNativeAd nativeAd;

    public ProfileInfoBuilder(User user, UnifiedNativeAd nativeAd) {
        this.nativeAd = nativeAd;
        this.user = user;
        items = new ArrayList<ProfileInfoItem>();
        items = buildItems();
    }

    public ProfileInfoBuilder(User user) {
        this.user = user;
        items = new ArrayList<ProfileInfoItem>();
        items = buildItems();
    }

    private List<ProfileInfoItem> buildItems() {
        Context context = AlmeRioApp.getContext();
        List<ProfileInfoItem> items = new ArrayList<>();

        // Verified gets a row only when the flag is true, so a false or null flag adds nothing and
        // the value text is always "true".
        if (user.isVerified() != null && user.isVerified()) {
            items.add(ProfileInfoItem.createWithState(context.getString(R.string.profile_verified_label), String.valueOf(user.isVerified()), R.drawable.profile_verified, R.drawable.yes_icon));
        }

        if (user.getAge() != null) {
            items.add(ProfileInfoItem.create(context.getString(R.string.profile_age_label), user.getAge().toString(), R.drawable.age_icon));
        }

        if (user.getHereFor() != null) {
            // getIdentifier looks up a string resource whose name equals the stored value and
            // returns 0 when none exists.
            int id = context.getResources().getIdentifier(user.getHereFor(), "string", context.getPackageName());
            items.add(ProfileInfoItem.create(context.getString(R.string.profile_here_for), context.getString(id), R.drawable.here_for_icon));
        }

        // A whitespace-only location such as "  " counts as empty and adds no row.
        if (user.getLocation() != null && user.getLocation().trim().length() != 0) {
            items.add(ProfileInfoItem.create(context.getString(R.string.profile_city_label), user.getLocation(), R.drawable.city_icon_profile));
        }

        // Distance is shown only while LocationUtils.isLocationEnabled reports true, even if the
        // server sent a value.
        if (user.getDistance() != null && LocationUtils.isLocationEnabled(context)) {

            String distance = UnitUtils.formatDistance(user.getDistance(), context);
            items.add(ProfileInfoItem.create(context.getString(R.string.profile_distance_label), distance, R.drawable.distance_icon));

        }

        // Height goes through its text form to an int, and 0 counts as no height, so a stored 0
        // adds no row. The shown text comes from UnitUtils.formatHeight.
        if (user.getHeight() != null && Integer.parseInt(String.valueOf(user.getHeight())) != 0) {
            String height = UnitUtils.formatHeight(user.getHeight());
            items.add(ProfileInfoItem.create(context.getString(R.string.profile_height_label), String.valueOf(height), R.drawable.height_icon));
        }

        if (user.getBodyType() != null) {
            int id = context.getResources().getIdentifier(user.getBodyType(), "string", context.getPackageName());
            // A value with no matching resource gives id 0 and an empty value text instead of a
            // resource lookup.
            items.add(ProfileInfoItem.create(context.getString(R.string.profile_body_type_label), id == 0 ? "" : context.getString(id), R.drawable.body_type_icon));
        }

        if (user.getJob() != null) {
            items.add(ProfileInfoItem.create(context.getString(R.string.profile_job_label), String.valueOf(user.getJob()), R.drawable.job_icon_profile));
        }

        if (user.getLookingFor() != null) {
            int id = context.getResources().getIdentifier(user.getLookingFor(), "string", context.getPackageName());
            items.add(ProfileInfoItem.create(context.getString(R.string.profile_loking_for_label), context.getString(id), R.drawable.looking_for_icon));
        }

        if (user.isCigarettes() != null) {
            Boolean state = user.isCigarettes();
            // Yes/no rows store "true" or "false" as text and pick the yes or no icon from the
            // same flag, while a null flag skips the row.
            items.add(ProfileInfoItem.createWithState(context.getString(R.string.profile_smoker_label), String.valueOf(state), R.drawable.smoker_icon, state ? R.drawable.yes_icon:R.drawable.no_icon));
        }

        if (user.isAlcohol() != null) {
            Boolean state = user.isAlcohol();
            items.add(ProfileInfoItem.createWithState(context.getString(R.string.profile_alcohol_label), String.valueOf(state), R.drawable.alcohol_icon, state?R.drawable.yes_icon:R.drawable.no_icon));
        }

        if (user.isChildren() != null) {
            Boolean state = user.isChildren();
            items.add(ProfileInfoItem.createWithState(context.getString(R.string.filter_children), String.valueOf(state), R.drawable.children_icon, state?R.drawable.yes_icon:R.drawable.no_icon));
        }

        if (user.isAnimalLover() != null) {
            Boolean state = user.isAnimalLover();
            // The condition is inverted but picks the same icon as the rows above: yes for true,
            // no for false.
            items.add(ProfileInfoItem.createWithState(context.getString(R.string.profile_animal_lover_label), String.valueOf(state), R.drawable.animal_icon, !state?R.drawable.no_icon:R.drawable.yes_icon));
        }

        // These rows are OPTIONAL and are added only when the key holds a non-empty value.
        if (RegistrationValidator.hasNonEmptyValue("interests", user.getInfo()))
            items.add(ProfileInfoItem.createOptional(context.getString(R.string.profile_interest_label), user.getInfo().get("interests"), R.drawable.interests_icon));
        if (RegistrationValidator.hasNonEmptyValue("sports", user.getInfo()))
            items.add(ProfileInfoItem.createOptional(context.getString(R.string.profile_sport_label), user.getInfo().get("sports"), R.drawable.sport_icon));
        if (RegistrationValidator.hasNonEmptyValue("movies", user.getInfo()))
            items.add(ProfileInfoItem.createOptional(context.getString(R.string.profile_movies_label), user.getInfo().get("movies"), R.drawable.movies_icon));
        if (RegistrationValidator.hasNonEmptyValue("television", user.getInfo()))
            items.add(ProfileInfoItem.createOptional(context.getString(R.string.profile_television_label), user.getInfo().get("television"), R.drawable.tv_icon));
        if (RegistrationValidator.hasNonEmptyValue("books", user.getInfo()))
            items.add(ProfileInfoItem.createOptional(context.getString(R.string.profile_books_label), user.getInfo().get("books"), R.drawable.book_icon));
        if (RegistrationValidator.hasNonEmptyValue("music", user.getInfo()))
            items.add(ProfileInfoItem.createOptional(context.getString(R.string.profile_music_label), user.getInfo().get("music"), R.drawable.music_icon));
        if (RegistrationValidator.hasNonEmptyValue("games", user.getInfo()))
            items.add(ProfileInfoItem.createOptional(context.getString(R.string.profile_games_label), user.getInfo().get("games"), R.drawable.games_icon));

        // The food row is keyed by food_preferences but titled with the favorite_foods string.
        if (RegistrationValidator.hasNonEmptyValue("food_preferences", user.getInfo()))
            items.add(ProfileInfoItem.createOptional(context.getString(R.string.favorite_foods), user.getInfo().get("food_preferences"), R.drawable.food_icon));

        // The returned list becomes items, and it can be empty when the user has no filled fields.
        return items;
    }

    public Boolean isOwnProfile() {
        // Ids are compared with equals, so a null id on this user throws. The result is TRUE only
        // when both ids match.
        if (this.user.getId().equals(AlmeRioApp.getInstance().getCurrentUser().getId())) {
            return Boolean.TRUE;
        }

        return Boolean.FALSE;
    }

    public UnifiedNativeAd getNativeAd() {
        return nativeAd;
    }

}
