/*
 * Shows the user's food preferences as an editable free-text row stored under the
 * "food_preferences" key of the user's info map. setValue writes that key and calls save().
 * buildUpdateRequest reads the text back through getFoodPreferences for an info update.
 */
package app.profile.field;

import android.content.Context;

import de.garlania.almerio.api.model.User;
import de.garlania.almerio.api.request.profile.ProfileUpdateRequest;
import de.garlania.yocutiegoogle.R;

import app.core.RegistrationValidator;
import profilebase.TextProfileField;
import de.garlania.almerioV2.ui.adapters.model.ProfileAttributeEdit.EditType;

public class FoodField extends TextProfileField {
  public FoodField(User user, Context ctx) {
    super(user, ctx);
  }

  @Override public int getIconResId() {
    return R.drawable.food_icon;
  }

  @Override public int getTitleResId() {
    return R.string.favorite_foods;
  }

  /**
   * An absent or empty entry shows as an empty string, while getFoodPreferences returns null in
   * the same case.
   */
  @Override public String getDisplayValue() {
    if (RegistrationValidator.hasNonEmptyValue("food_preferences", getUser().getInfo())) {
      return getUser().getInfo().get("food_preferences");
    }
    return "";
  }

  @Override public int getItemType() {
    return EditType.FOOD.ordinal();
  }

  @Override public void setValue(String food) {
    getUser().getInfo().put("food_preferences", food);
    save();
  }

  @Override public ProfileUpdateRequest buildUpdateRequest() {
    // When hasNonEmptyValue rejects the stored entry, getFoodPreferences yields null, so the
    // request carries null rather than the empty string the row displays.
    return new ProfileUpdateRequest().infoUpdate("food_preferences", getFoodPreferences());
  }

  @Override public EditType getFieldType() {
    return EditType.FOOD;
  }

  public String getFoodPreferences() {
    if (RegistrationValidator.hasNonEmptyValue("food_preferences", getUser().getInfo())) {
      return getUser().getInfo().get("food_preferences");
    }
    return null;
  }
}
