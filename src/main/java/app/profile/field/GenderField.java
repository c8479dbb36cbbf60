/*
 * Edits gender through a two-button radio row, with the true button meaning male and the false
 * button meaning female. setFlag stores the matching enum on the user and saves through
 * saveAndNotify, whose callback posts OnBrowseShouldRefresh on the default EventBus from
 * onComplete. buildUpdateRequest sends the enum's string value under "gender".
 */
package app.profile.field;

import android.content.Context;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;

import de.garlania.almerio.api.model.User;
import de.garlania.almerio.api.request.profile.ProfileUpdateRequest;
import de.garlania.yocutiegoogle.R;

import de.garlania.almerioV2.utils.rx.ViewState;
import org.greenrobot.eventbus.EventBus;
import profilebase.RadioProfileField;
import de.garlania.almerioV2.ui.adapters.model.ProfileAttributeEdit.EditType;

public class GenderField extends RadioProfileField {
  public GenderField(User user, Context ctx) {
    super(user, ctx);
  }

  @Override public void bindRadioButtons(AppCompatRadioButton buttonFalse,
      AppCompatRadioButton buttonTrue, AppCompatButton buttonNeutral, RadioGroup radioGroup) {
    // Uses binary binding without the neutral button, since getValue never yields an unset state.
    bindBinaryButtons(buttonFalse, buttonTrue, radioGroup);
  }

  @Override public Boolean getValue() {
    // Any gender other than MALE, including none, reads as false.
    if (getUser().getGender() == User.GenderEnum.MALE) {
      return true;
    } else {
      return false;
    }
  }

  @Override public void setFlag(Boolean maleFlag) {
    // maleFlag must not be null, because unboxing it here would throw.
    if (maleFlag) {
      getUser().setGender(User.GenderEnum.MALE);
    } else {
      getUser().setGender(User.GenderEnum.FEMALE);
    }
    saveAndNotify(new RefreshCallback() {
      @Override public void onComplete() {
        EventBus.getDefault().post(ViewState.OnBrowseShouldRefresh);
      }
    });
  }

  @Override public int getIconResId() {
    return R.drawable.profile_gender_icon;
  }

  @Override public int getTitleResId() {
    return R.string.profile_gender;
  }

  @Override public String getDisplayValue() {
    return null;
  }

  @Override public int getItemType() {
    return EditType.GENDER.ordinal();
  }

  @Override public ProfileUpdateRequest buildUpdateRequest() {
    // Assumes a gender is set, since getValue() is called on getGender() directly.
    return new ProfileUpdateRequest().defaultUpdate("gender", getUser().getGender().getValue());
  }

  @Override public EditType getFieldType() {
    return EditType.GENDER;
  }
}
