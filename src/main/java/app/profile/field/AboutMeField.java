/*
 * Shows the user's free-text about-me entry as an editable profile row, backed by the "about_me"
 * key of the user's info map. setValue writes that key and calls save(). buildUpdateRequest then
 * reads the text back through getAboutMe and sends it as an info update.
 */
package app.profile.field;

import android.content.Context;

import de.garlania.almerio.api.model.User;
import de.garlania.almerio.api.request.profile.ProfileUpdateRequest;
import de.garlania.yocutiegoogle.R;

import app.core.RegistrationValidator;
import profilebase.TextProfileField;
import de.garlania.almerioV2.ui.adapters.model.ProfileAttributeEdit.EditType;

public class AboutMeField extends TextProfileField {
  public AboutMeField(User user, Context ctx) {
    super(user, ctx);
  }

  @Override public int getIconResId() {
    return 0;
  }

  @Override public int getTitleResId() {
    return R.string.profile_about_me;
  }

  /**
   * An absent or empty entry shows as an empty string, while getAboutMe returns null in the same
   * case.
   */
  @Override public String getDisplayValue() {
    if (RegistrationValidator.hasNonEmptyValue("about_me", getUser().getInfo())) {
      return getUser().getInfo().get("about_me");
    }
    return "";
  }

  @Override public int getItemType() {
    return EditType.ABOUT.ordinal();
  }

  @Override public void setValue(String aboutMe) {
    getUser().getInfo().put("about_me", aboutMe);
    save();
  }

  /**
   * When hasNonEmptyValue rejects the stored entry, getAboutMe yields null, so the request carries
   * null rather than the empty string the row displays.
   */
  @Override public ProfileUpdateRequest buildUpdateRequest() {
    return new ProfileUpdateRequest().infoUpdate("about_me", getAboutMe());
  }

  @Override public EditType getFieldType() {
    return EditType.ABOUT;
  }

  public String getAboutMe() {
    if (RegistrationValidator.hasNonEmptyValue("about_me", getUser().getInfo())) {
      return getUser().getInfo().get("about_me");
    }
    return null;
  }
}
