/*
 * Edits the birth date through a date picker. bindTextView hands the view to bindDatePicker, and
 * setPickerValue receives the DatePicker, checks the age it yields with RegistrationValidator, and
 * stores the date and saves only if that check passes. The stored Date is formatted with the
 * device's locale date format for display and with DateUtils.formatDate for the "birthdate"
 * update. The option-list members return fixed empty values because this field has no option list.
 */
package app.profile.field;

import android.content.Context;
import android.widget.DatePicker;

import androidx.appcompat.widget.AppCompatTextView;

import de.garlania.almerio.api.model.User;
import de.garlania.almerio.api.request.profile.ProfileUpdateRequest;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.yocutiegoogle.R;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

import app.core.DateUtils;
import app.core.RegistrationValidator;
import profilebase.PickerProfileField;
import de.garlania.almerioV2.ui.adapters.model.ProfileAttributeEdit.EditType;

public class BirthDateField extends PickerProfileField {
  public BirthDateField(User user, Context ctx) {
    super(user, ctx);
  }

  @Override public int getIconResId() {
    return R.drawable.age_icon;
  }

  @Override public int getTitleResId() {
    return R.string.profile_birthdate;
  }

  @Override public String getDisplayValue() {
    final DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(AlmeRioApp.getContext());
    // With no birth date stored, the fixed placeholder "00 / 00 / 0000" is shown instead of a
    // formatted date.
    return getUser().getBirthdate() != null ? dateFormat.format(getUser().getBirthdate()) : "00 / 00 / 0000";
  }

  @Override public int getItemType() {
    return EditType.BIRTH_DATE.ordinal();
  }

  @Override public void setPickerValue(Object value) {
    DatePicker datePicker = (DatePicker) value;
    Date birthdate = DateUtils.getDateFromPicker(datePicker);

    final RegistrationValidator validator = new RegistrationValidator(getContext());
    // On a failed age check the previous birth date stays as it was and save() is skipped;
    // showErrors reports the problem instead.
    if (validator.validateAge(DateUtils.getAgeFromPicker(datePicker))) {
      getUser().setBirthdate(birthdate);
      save();
    } else {
      validator.showErrors();
    }
  }

  @Override public ProfileUpdateRequest buildUpdateRequest() {
    // getValue returns the stored Date as an Object, so it is cast back; with no birth date
    // stored, null is what reaches formatDate.
    return new ProfileUpdateRequest().defaultUpdate("birthdate",
        DateUtils.formatDate((Date) getValue()));
  }

  @Override public EditType getFieldType() {
    return EditType.BIRTH_DATE;
  }

  @Override public Object getValue() {
    return getUser().getBirthdate();
  }

  public void bindTextView(AppCompatTextView textView) {
    bindDatePicker(textView);
  }

  @Override public String[] getOptions() {
    return new String[0];
  }

  @Override public int getSelectedIndex() {
    return 0;
  }

  @Override public int getHintResId() {
    return R.string.profile_birthdate;
  }

  @Override public List<Object> getOptionList() {
    return null;
  }

  @Override public boolean hasValue() {
    // Reports false even when a birth date is stored.
    return false;
  }
}
