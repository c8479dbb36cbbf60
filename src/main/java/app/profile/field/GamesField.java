/*
 * Shows the user's games entry as an editable free-text row stored under the "games" key of the
 * user's info map. setValue writes that key and calls save(). buildUpdateRequest reads the text
 * back through getGames for an info update.
 */
package app.profile.field;

import android.content.Context;

import de.garlania.almerio.api.model.User;
import de.garlania.almerio.api.request.profile.ProfileUpdateRequest;
import de.garlania.yocutiegoogle.R;

import app.core.RegistrationValidator;
import profilebase.TextProfileField;
import de.garlania.almerioV2.ui.adapters.model.ProfileAttributeEdit.EditType;

public class GamesField extends TextProfileField {
  public GamesField(User user, Context ctx) {
    super(user, ctx);
  }

  @Override public int getIconResId() {
    return R.drawable.games_icon;
  }

  @Override public int getTitleResId() {
    return R.string.profile_games_label;
  }

  /**
   * An absent or empty entry shows as an empty string, while getGames returns null in the same
   * case.
   */
  @Override public String getDisplayValue() {
    if (RegistrationValidator.hasNonEmptyValue("games", getUser().getInfo())) {
      return getUser().getInfo().get("games");
    }
    return "";
  }

  @Override public int getItemType() {
    return EditType.GAMES.ordinal();
  }

  @Override public void setValue(String games) {
    getUser().getInfo().put("games", games);
    save();
  }

  @Override public ProfileUpdateRequest buildUpdateRequest() {
    // When hasNonEmptyValue rejects the stored entry, getGames yields null, so the request carries
    // null rather than the empty string the row displays.
    return new ProfileUpdateRequest().infoUpdate("games", getGames());
  }

  @Override public EditType getFieldType() {
    return EditType.GAMES;
  }

  public String getGames() {
    if (RegistrationValidator.hasNonEmptyValue("games", getUser().getInfo())) {
      return getUser().getInfo().get("games");
    }
    return null;
  }
}
