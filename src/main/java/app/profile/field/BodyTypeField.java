/*
 * Edits the body type as a choice from a fixed list of seven BodyTypeEnum values. The picker takes
 * its labels from the body_types string array and its objects from getOptionList, pairing them by
 * position. setPickerValue stores the chosen enum's string value, or null, on the user and saves.
 * For display, the stored string is used as the name of a string resource, and getSelectedIndex
 * finds its position in the same list.
 */
package app.profile.field;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import de.garlania.almerio.api.model.User;
import de.garlania.almerio.api.model.UserType.BodyTypeEnum;
import de.garlania.almerio.api.request.profile.ProfileUpdateRequest;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.yocutiegoogle.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import profilebase.PickerProfileField;
import de.garlania.almerioV2.ui.adapters.model.ProfileAttributeEdit.EditType;

public class BodyTypeField extends PickerProfileField {

  public BodyTypeField(User user, Context ctx) {
    super(user, ctx);
  }

  @Override public int getIconResId() {
    return R.drawable.body_type_icon;
  }

  @Override public int getTitleResId() {
    return R.string.profile_body_type_label;
  }

  @Override public String getDisplayValue() {
    return getUser().getBodyType() != null ? getLocalizedString(getUser().getBodyType()) : "";
  }

  @Override public int getItemType() {
    return EditType.BODY_TYPE.ordinal();
  }

  @Override public void setPickerValue(Object value) {
    // A null selection clears the body type; save() still runs, so the cleared value is sent as
    // null.
    if (value != null) {
      BodyTypeEnum bodyType = (BodyTypeEnum) value;
      getUser().setBodyType(bodyType.getValue());
    } else {
      getUser().setBodyType(null);
    }
    save();
  }

  @Override public ProfileUpdateRequest buildUpdateRequest() {
    return new ProfileUpdateRequest().defaultUpdate("body_type", getValue());
  }

  @Override public EditType getFieldType() {
    return EditType.BODY_TYPE;
  }

  @Override public int getSelectedIndex() {
    String value = getUser().getBodyType();
    int index = 0;
    // The cast through a raw List is needed because getOptionList is typed List<Object>; every
    // entry it builds is a BodyTypeEnum.
    for (BodyTypeEnum option : (List<BodyTypeEnum>) (List) getOptionList()) {
      if (option.getValue().equals(value)) {
        return index;
      }
      index++;
    }
    // No match, including no stored body type, selects index 0, ATHLETIC.
    return 0;
  }

  private String getLocalizedString(String key) {
    String packageName = AlmeRioApp.getContext().getPackageName();
    int id = AlmeRioApp.getContext().getResources().getIdentifier(key, "string", packageName);
    // getIdentifier returns 0 when no string resource has that name, so an unknown stored value
    // shows as empty text instead of reaching getString.
    if (id == 0) {
      return "";
    }
    return AlmeRioApp.getContext().getString(id);
  }

  @Override public String getValue() {
    return getUser().getBodyType();
  }

  public void bindTextView(AppCompatTextView textView) {
    bindOptionPicker(textView);
  }

  @Override public String[] getOptions() {
    // Labels are paired with getOptionList by position, so this array needs seven entries in the
    // same order as the enums there.
    return AlmeRioApp.getContext().getResources().getStringArray(R.array.body_types);
  }

  @Override public int getHintResId() {
    return R.string.profile_label_body;
  }

  @Override public List<Object> getOptionList() {
    // Builds a new list on each call; its order fixes the picker indices that getSelectedIndex
    // returns.
    return new ArrayList<>(
        Arrays.asList(BodyTypeEnum.ATHLETIC, BodyTypeEnum.SLENDER, BodyTypeEnum.A_FEW_EXTRA_POUNDS,
            BodyTypeEnum.AVERAGE, BodyTypeEnum.CURVY, BodyTypeEnum.FIT,
            BodyTypeEnum.FULL_FIGURED));
  }

  @Override public boolean hasValue() {
    return getUser().getBodyType() != null;
  }
}
