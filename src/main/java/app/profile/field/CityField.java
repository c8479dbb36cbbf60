/*
 * Edits the city as free text kept in the user's location field rather than in the info map.
 * setValue writes it and saves, and buildUpdateRequest sends it as a default "location" update.
 */
package app.profile.field;

import android.content.Context;

import de.garlania.almerio.api.model.User;
import de.garlania.almerio.api.request.profile.ProfileUpdateRequest;
import de.garlania.yocutiegoogle.R;

import profilebase.TextProfileField;
import de.garlania.almerioV2.ui.adapters.model.ProfileAttributeEdit.EditType;

public class CityField extends TextProfileField {
  public CityField(User user, Context ctx) {
    super(user, ctx);
  }

  @Override public int getIconResId() {
    return R.drawable.city_icon_profile;
  }

  @Override public int getTitleResId() {
    return R.string.profile_city_label;
  }

  @Override public String getDisplayValue() {
    // A null location shows as empty text.
    return getUser().getLocation() != null ? getUser().getLocation() : "";
  }

  @Override public int getItemType() {
    return EditType.CITY.ordinal();
  }

  @Override public void setValue(String city) {
    getUser().setLocation(city);
    save();
  }

  @Override public ProfileUpdateRequest buildUpdateRequest() {
    // Unlike the info-map text fields, no emptiness check is made here, so whatever string is
    // stored, even an empty one, is sent as is.
    return new ProfileUpdateRequest().defaultUpdate("location", getCity());
  }

  @Override public EditType getFieldType() {
    return EditType.CITY;
  }

  public String getCity() {
    return getUser().getLocation();
  }
}
