/*
 * Edits the user's here-for value as a choice from five HereForEnum values. The picker takes its
 * labels from here_for_array and its objects from getOptionList, pairing them by position.
 * setPickerValue stores the chosen enum's string value, or null, and saves, and buildUpdateRequest
 * sends it under "here_for". For display, the stored string is resolved as the name of a string
 * resource.
 */
package app.profile.field;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import de.garlania.almerio.api.model.User;
import de.garlania.almerio.api.model.UserType.HereForEnum;
import de.garlania.almerio.api.request.profile.ProfileUpdateRequest;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.yocutiegoogle.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import profilebase.PickerProfileField;
import de.garlania.almerioV2.ui.adapters.model.ProfileAttributeEdit.EditType;

public class HereForField extends PickerProfileField {
  public HereForField(User user, Context ctx) {
    super(user, ctx);
  }

  @Override public int getIconResId() {
    return R.drawable.here_for_icon;
  }

  @Override public int getTitleResId() {
    return R.string.profile_here_for;
  }

  @Override public String getDisplayValue() {
    return getUser().getHereFor() != null ? getLocalizedString(getUser().getHereFor()) : "";
  }

  @Override public int getItemType() {
    return EditType.HERE_FOR.ordinal();
  }

  @Override public void setPickerValue(Object value) {
    // A null selection clears the value; save() still runs, so null is sent.
    if (value != null) {
      HereForEnum hereFor = (HereForEnum) value;
      getUser().setHereFor(hereFor.getValue());
    } else {
      getUser().setHereFor(null);
    }
    save();
  }

  @Override public ProfileUpdateRequest buildUpdateRequest() {
    return new ProfileUpdateRequest().defaultUpdate("here_for", getValue());
  }

  @Override public EditType getFieldType() {
    return EditType.HERE_FOR;
  }

  @Override public int getSelectedIndex() {
    String value = getUser().getHereFor();
    int index = 0;
    // The cast through a raw List is needed because getOptionList is typed List<Object>; every
    // entry it builds is a HereForEnum.
    for (HereForEnum hereFor : (List<HereForEnum>) (List) getOptionList()) {
      if (hereFor.getValue().equals(value)) {
        return index;
      }
      index++;
    }
    // No match: fall back to the middle option
    return index / 2;
  }

  private String getLocalizedString(String key) {
    String packageName = AlmeRioApp.getContext().getPackageName();
    int id = AlmeRioApp.getContext().getResources().getIdentifier(key, "string", packageName);
    // Expects the stored value to name an existing string resource; unlike BodyTypeField, there is
    // no check for a zero identifier before getString.
    return AlmeRioApp.getContext().getString(id);
  }

  @Override public String getValue() {
    return getUser().getHereFor();
  }

  public void bindTextView(AppCompatTextView textView) {
    bindOptionPicker(textView);
  }

  @Override public String[] getOptions() {
    // Labels pair with getOptionList by position, so this array needs five entries in the order
    // MARRIAGE, LOVE, DATING, FRIENDSHIP, ADVENTURE.
    return AlmeRioApp.getContext().getResources().getStringArray(R.array.here_for_array);
  }

  @Override public int getHintResId() {
    return R.string.profile_here_for;
  }

  @Override public List<Object> getOptionList() {
    return new ArrayList<>(
        Arrays.asList(HereForEnum.MARRIAGE, HereForEnum.LOVE, HereForEnum.DATING,
            HereForEnum.FRIENDSHIP, HereForEnum.ADVENTURE));
  }

  @Override public boolean hasValue() {
    return getUser().getHereFor() != null;
  }
}
