/*
 * Maps the user's animal-lover flag onto a three-state radio row. bindTriStateButtons wires the
 * false, true and neutral buttons, and setFlag writes the chosen Boolean to the user and calls
 * save(). buildUpdateRequest reads it back through getValue and sends it under the "animal_lover"
 * flag key.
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

public class AnimalLoverField extends RadioProfileField {
  public AnimalLoverField(User user, Context ctx) {
    super(user, ctx);
  }

  @Override public void bindRadioButtons(AppCompatRadioButton buttonFalse,
      AppCompatRadioButton buttonTrue, AppCompatButton buttonNeutral, RadioGroup radioGroup) {
    bindTriStateButtons(buttonFalse, buttonTrue, buttonNeutral, radioGroup);
  }

  @Override public Boolean getValue() {
    return getUser().isAnimalLover();
  }

  @Override public void setFlag(Boolean flag) {
    getUser().setAnimalLover(flag);
    // Saves on every call, even when the flag is unchanged.
    save();
  }

  @Override public int getIconResId() {
    return R.drawable.animal_icon;
  }

  @Override public int getTitleResId() {
    return R.string.profile_animal_lover_label;
  }

  @Override public String getDisplayValue() {
    // This row carries no text value; its state comes from getValue instead.
    return null;
  }

  @Override public int getItemType() {
    return EditType.ANIMAL_LOVER.ordinal();
  }

  @Override public ProfileUpdateRequest buildUpdateRequest() {
    return new ProfileUpdateRequest().flagsUpdate("animal_lover", getValue());
  }

  @Override public EditType getFieldType() {
    return EditType.ANIMAL_LOVER;
  }
}
