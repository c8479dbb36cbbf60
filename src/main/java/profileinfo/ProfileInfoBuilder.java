/*
 * Builds the own-profile edit list as ProfileField objects for a list adapter. Every field gets
 * the same User and Context, so all of them read and write one User instance. Each call to build
 * returns a fresh list of new field objects over that user.
 */
package profileinfo;

import android.content.Context;

import de.garlania.almerio.api.model.User;

import java.util.ArrayList;
import java.util.List;

import app.profile.field.AboutMeField;
import app.profile.field.AccountVerifiedItem;
import app.profile.field.AlcoholField;
import app.profile.field.AnimalLoverField;
import app.profile.field.BirthDateField;
import app.profile.field.BodyTypeField;
import app.profile.field.BooksField;
import app.profile.field.ChildrenField;
import app.profile.field.CityField;
import app.profile.field.FoodField;
import app.profile.field.GamesField;
import app.profile.field.GenderField;
import app.profile.field.HeightField;
import app.profile.field.HereForField;
import app.profile.field.InterestsItem;
import app.profile.field.JobItem;
import app.profile.field.LookingForItem;
import app.profile.field.MoviesItem;
import app.profile.field.MusicItem;
import app.profile.field.SmokerItem;
import app.profile.field.SportItem;
import app.profile.field.TelevisionItem;
import profilebase.ProfileField;

/**
 * The editable fields of the own profile, in the order of ProfileAttributeEdit.EditType. Unlike
 * profile.info.ProfileInfoBuilder, which makes read-only rows of the values a user has, this
 * lists every field so that empty ones can be filled in; the verified row shows only for a
 * verified user.
 */
public class ProfileInfoBuilder {

    /**
     * Shared by every field built here; edits made through any field land in this object.
     */
    private final User user;
    private final Context context;

    public ProfileInfoBuilder(User user, Context context) {
        this.user = user;
        this.context = context;
    }

    /**
     * Twenty fields always appear. A verified user gets 21, with the verified row between
     * GamesField and FoodField, so FoodField moves from index 19 to index 20.
     */
    public List<ProfileField> build() {
        List<ProfileField> fields = new ArrayList<>();
        fields.add(new AboutMeField(user, context));
        fields.add(new BirthDateField(user, context));
        fields.add(new GenderField(user, context));
        fields.add(new LookingForItem(user, context));
        fields.add(new HereForField(user, context));
        fields.add(new CityField(user, context));
        fields.add(new HeightField(user, context));
        fields.add(new BodyTypeField(user, context));
        fields.add(new JobItem(user, context));
        fields.add(new SmokerItem(user, context));
        fields.add(new AlcoholField(user, context));
        fields.add(new ChildrenField(user, context));
        fields.add(new AnimalLoverField(user, context));
        fields.add(new InterestsItem(user, context));
        fields.add(new SportItem(user, context));
        fields.add(new MoviesItem(user, context));
        fields.add(new TelevisionItem(user, context));
        fields.add(new BooksField(user, context));
        fields.add(new MusicItem(user, context));
        fields.add(new GamesField(user, context));
        // Boolean.TRUE.equals treats a null isVerified as not verified, so an unknown state hides
        // the row.
        if (Boolean.TRUE.equals(user.isVerified())) {
            fields.add(new AccountVerifiedItem(user, context));
        }
        fields.add(new FoodField(user, context));
        return fields;
    }
}
