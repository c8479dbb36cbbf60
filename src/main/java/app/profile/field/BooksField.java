/*
 * Shows the user's favourite books as an editable free-text row stored under the "books" key of
 * the user's info map. setValue writes that key and calls save(). buildUpdateRequest reads the
 * text back through getBooks for an info update.
 */
package app.profile.field;

import android.content.Context;

import de.garlania.almerio.api.model.User;
import de.garlania.almerio.api.request.profile.ProfileUpdateRequest;
import de.garlania.yocutiegoogle.R;

import app.core.RegistrationValidator;
import profilebase.TextProfileField;
import de.garlania.almerioV2.ui.adapters.model.ProfileAttributeEdit.EditType;

public class BooksField extends TextProfileField {
  public BooksField(User user, Context ctx) {
    super(user, ctx);
  }

  @Override public int getIconResId() {
    return R.drawable.book_icon;
  }

  @Override public int getTitleResId() {
    return R.string.profile_books_label;
  }

  /**
   * An absent or empty entry shows as an empty string, while getBooks returns null in the same
   * case.
   */
  @Override public String getDisplayValue() {
    if (RegistrationValidator.hasNonEmptyValue("books", getUser().getInfo())) {
      return getUser().getInfo().get("books");
    }
    return "";
  }

  @Override public int getItemType() {
    return EditType.BOOKS.ordinal();
  }

  @Override public void setValue(String books) {
    getUser().getInfo().put("books", books);
    save();
  }

  @Override public ProfileUpdateRequest buildUpdateRequest() {
    // When hasNonEmptyValue rejects the stored entry, getBooks yields null, so the request carries
    // null rather than the empty string the row displays.
    return new ProfileUpdateRequest().infoUpdate("books", getBooks());
  }

  @Override public EditType getFieldType() {
    return EditType.BOOKS;
  }

  public String getBooks() {
    if (RegistrationValidator.hasNonEmptyValue("books", getUser().getInfo())) {
      return getUser().getInfo().get("books");
    }
    return null;
  }
}
