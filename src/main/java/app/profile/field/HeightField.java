/*
 * Edits height as a choice among HeightOption entries, storing centimetres on the user. The picker
 * shows HeightOption labels, and setPickerValue stores the chosen option's centimetres, or null,
 * and saves; the update then sends that Integer under "height". getSelectedIndex finds the stored
 * height in the option list or, if nothing matches, preselects a default chosen by
 * UnitUtils.isMetric.
 */
package app.profile.field;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import de.garlania.almerio.api.model.User;
import de.garlania.almerio.api.request.profile.ProfileUpdateRequest;
import de.garlania.yocutiegoogle.R;

import java.util.List;

import app.core.SizeConstants;
import app.core.UnitUtils;
import app.core.ValueConstants;
import profile.info.HeightOption;
import profilebase.PickerProfileField;
import de.garlania.almerioV2.ui.adapters.model.ProfileAttributeEdit.EditType;

public class HeightField extends PickerProfileField {
  @Override public Integer getValue() {
    return getUser().getHeight();
  }

  public HeightField(User user, Context ctx) {
    super(user, ctx);
  }

  @Override public int getIconResId() {
    return R.drawable.height_icon;
  }

  @Override public int getTitleResId() {
    return R.string.profile_height_label;
  }

  @Override public String getDisplayValue() {
    // UnitUtils.formatHeight turns the stored centimetres into display text; a null height shows
    // as empty.
    return getUser().getHeight() != null ? UnitUtils.formatHeight(getUser().getHeight()) : "";
  }

  @Override public int getItemType() {
    return EditType.HEIGHT.ordinal();
  }

  @Override public void setPickerValue(Object value) {
    // A null selection clears the height; save() still runs, so null is sent.
    if (value != null) {
      HeightOption option = (HeightOption) value;
      getUser().setHeight(option.getCentimeters());
    } else {
      getUser().setHeight(null);
    }
    save();
  }

  @Override public ProfileUpdateRequest buildUpdateRequest() {
    return new ProfileUpdateRequest().defaultUpdate("height", getValue());
  }

  @Override public EditType getFieldType() {
    return EditType.HEIGHT;
  }

  @Override public int getSelectedIndex() {
    Integer value = getUser().getHeight();
    int index = 0;
    // Matching uses equals on each option's centimetres, so only an exact match counts; a null or
    // in-between stored height falls through to the unit-based default.
    for (HeightOption option : (List<HeightOption>) (List) getOptionList()) {
      if (option.getCentimeters().equals(value)) {
        return index;
      }
      index++;
    }

    // No stored height: preselect a default that depends on the unit system
    if (UnitUtils.isMetric()) {
      // For metric units the default is the option whose centimetres equal
      // SizeConstants.FIXED_SIZE.
      return HeightOption.indexOfCentimeters(SizeConstants.FIXED_SIZE);
    }

    // For other units the default is looked up by feet and inches from the two ValueConstants
    // values.
    return HeightOption.indexOfFeetInches(ValueConstants.DEFAULT_COUNT,
        ValueConstants.DEFAULT_LIMIT);
  }

  public void bindTextView(AppCompatTextView textView) {
    bindOptionPicker(textView);
  }

  @Override public String[] getOptions() {
    // Labels come from the same HeightOption.createOptions list as the objects, so label positions
    // match the indices getSelectedIndex returns.
    return HeightOption.labelsOf(getOptionList());
  }

  @Override public int getHintResId() {
    return UnitUtils.isMetric() ? R.string.activity_height_description_cm
        : R.string.activity_height_description_feets;
  }

  @Override public List<Object> getOptionList() {
    return HeightOption.createOptions();
  }

  @Override public boolean hasValue() {
    return getUser().getHeight() != null;
  }
}
