/*
 * Maps the user's alcohol flag onto a three-state radio row. bindTriStateButtons wires the false,
 * true and neutral buttons, and setFlag writes the chosen Boolean to the user and calls save().
 * buildUpdateRequest reads the flag back through getValue and sends it under the "alcohol" flag
 * key.
 */
package app.profile.field;

import android.content.Context;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;

import de.garlania.almerio.api.model.User;
import de.garlania.almerio.api.request.profile.ProfileUpdateRequest;
import de.garlania.yocutiegoogle.R;

import profilebase.RadioProfileField;
import de.garlania.almerioV2.ui.adapters.model.ProfileAttributeEdit.EditType;

public class AlcoholField extends RadioProfileField {
  public AlcoholField(User user, Context ctx) {
    super(user, ctx);
  }

  @Override public void bindRadioButtons(AppCompatRadioButton buttonFalse,
      AppCompatRadioButton buttonTrue, AppCompatButton buttonNeutral, RadioGroup radioGroup) {
    bindTriStateButtons(buttonFalse, buttonTrue, buttonNeutral, radioGroup);
  }

  @Override public Boolean getValue() {
    return getUser().isAlcohol();
  }

  @Override public void setFlag(Boolean flag) {
    getUser().setAlcohol(flag);
    // Saves on every call, even when the flag is unchanged.
    save();
  }

  @Override public int getIconResId() {
    return R.drawable.alcohol_icon;
  }

  @Override public int getTitleResId() {
    return R.string.profile_alcohol_label;
  }

  @Override public String getDisplayValue() {
    // This row carries no text value; its state comes from getValue instead.
    return null;
  }

  @Override public int getItemType() {
    return EditType.ALCOHOL.ordinal();
  }

  @Override public ProfileUpdateRequest buildUpdateRequest() {
    return new ProfileUpdateRequest().flagsUpdate("alcohol", getValue());
  }

  @Override public EditType getFieldType() {
    return EditType.ALCOHOL;
  }
}
