/*
 * Describes the read-only account-verified row of the profile list. It supplies the icon, title
 * and EditType the adapter needs, and showVerified makes a given text view visible and fills it
 * from getDisplayValue. It builds no update request, so editing this row sends nothing to the
 * server.
 */
package app.profile.field;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import de.garlania.almerio.api.model.User;
import de.garlania.almerio.api.request.profile.ProfileUpdateRequest;
import de.garlania.yocutiegoogle.R;

import profilebase.ProfileField;
import de.garlania.almerioV2.ui.adapters.model.ProfileAttributeEdit.EditType;

public class AccountVerifiedItem extends ProfileField
{
    public AccountVerifiedItem(User user, Context context)
    {
        super(user, context);
    }

    /**
     * Called with the row's label view. Visibility is switched on first, so the view appears with
     * whatever getDisplayValue returns.
     */
    public void showVerified(AppCompatTextView view)
    {
        view.setVisibility(View.VISIBLE);
        view.setText(getDisplayValue());
    }

    @Override
    public int getIconResId()
    {
        return R.drawable.yes_icon;
    }

    @Override
    public int getTitleResId()
    {
        return R.string.profile_verified_label;
    }

    @Override
    public EditType getFieldType()
    {
        return EditType.ACCOUNT_VERIFIED;
    }

    @Override
    public int getItemType()
    {
        // The view type is the enum ordinal, so reordering EditType changes every field's
        // item type.
        return EditType.ACCOUNT_VERIFIED.ordinal();
    }

    @Override
    public ProfileUpdateRequest buildUpdateRequest()
    {
        return null;
    }

    @Override
    public String getDisplayValue()
    {
        return null;
    }
}
