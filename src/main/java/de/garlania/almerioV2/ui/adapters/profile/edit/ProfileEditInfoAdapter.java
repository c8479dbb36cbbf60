/*
 * Shows the own profile's fields in a multi-type list. The view type of each row is its EditType
 * ordinal, and the constructor maps it to a layout; several types share one. convert binds the
 * row's layout, casts the binding to the class for that layout, and lets the field bind its own
 * picker or radio group. Text fields launch a single- or multi-line edit screen with their index
 * in the data. That screen's result returns through updateValue, which writes the text into the
 * same field and redraws the list.
 */
package de.garlania.almerioV2.ui.adapters.profile.edit;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.garlania.almerioV2.ui.adapters.model.ProfileAttributeEdit.EditType;
import de.garlania.almerioV2.ui.profile.edit.ProfileMultilineEditActivity;
import de.garlania.almerioV2.ui.profile.edit.ProfileSinglelineEditActivity;
import de.garlania.yocutiegoogle.R;

import java.util.ArrayList;

import app.databinding.BirthDateItemBinding;
import app.databinding.GenderEditBinding;
import app.databinding.GenderSelectBinding;
import app.databinding.IconTitleBinding;
import app.databinding.ProfileInfoRowBinding;
import app.databinding.ProfileValueItemBinding;
import app.databinding.SettingsItemBinding;
import app.databinding.ItemProfileEditOptionalBinding;
import app.profile.field.BirthDateField;
import app.profile.field.BodyTypeField;
import app.profile.field.HeightField;
import app.profile.field.HereForField;
import app.profile.field.LookingForItem;
import profilebase.ProfileField;
import profilebase.RadioProfileField;
import profilebase.TextProfileField;

/**
 * The own profile's fields, one row each. Pickers and radio buttons save in place; a text field
 * opens its edit screen, whose result comes back through updateValue.
 */
public class ProfileEditInfoAdapter extends BaseMultiItemQuickAdapter<ProfileField, BaseViewHolder> {

    /**
     * Every EditType that convert handles must be registered here, or its row gets no matching
     * layout.
     */
    public ProfileEditInfoAdapter() {
        super(new ArrayList<ProfileField>());
        addItemType(EditType.ABOUT.ordinal(), R.layout.item_profile_edit_about);
        addItemType(EditType.BIRTH_DATE.ordinal(), R.layout.item_profile_edit_birthdate);
        addItemType(EditType.GENDER.ordinal(), R.layout.item_profile_edit_gender);
        addItemType(EditType.LOOKING_FOR.ordinal(), R.layout.item_profile_edit_looking_for);
        addItemType(EditType.ACCOUNT_VERIFIED.ordinal(), R.layout.item_profile_edit_verified);
        // These five share one layout, and convert handles them in one branch.
        for (EditType type : new EditType[]{EditType.HERE_FOR, EditType.CITY, EditType.HEIGHT, EditType.BODY_TYPE, EditType.JOB}) {
            addItemType(type.ordinal(), R.layout.item_profile_edit_default);
        }
        // The yes/no fields share a radio layout with an extra hide button.
        for (EditType type : new EditType[]{EditType.SMOKER, EditType.ALCOHOL, EditType.CHILDREN, EditType.ANIMAL_LOVER}) {
            addItemType(type.ordinal(), R.layout.item_profile_edit_boolean);
        }
        // These eight fall to convert's default branch and its optional-row binding.
        for (EditType type : new EditType[]{EditType.INTERESTS, EditType.SPORT, EditType.MOVIES, EditType.TELEVISION,
                EditType.BOOKS, EditType.MUSIC, EditType.GAMES, EditType.FOOD}) {
            addItemType(type.ordinal(), R.layout.item_profile_edit_optional);
        }
    }

    /**
     * The edit screens' result: position is the field's index in the data.
     */
    public void updateValue(int position, String value) {
        ((TextProfileField) getData().get(position)).setValue(value);
        // The row at position must be a TextProfileField, or the cast above throws; redrawing all
        // rows then shows the new display value.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProfileField item) {
        // The binding class follows the layout registered for the row's type, which is what makes
        // each cast below valid.
        ViewDataBinding binding = DataBindingUtil.bind(helper.itemView);
        switch (item.getFieldType()) {
            case ABOUT: {
                ProfileValueItemBinding row = (ProfileValueItemBinding) binding;
                row.valueLabel.setText(item.getDisplayValue());
                // The about text opens the multi-line editor.
                row.rootLayout.setOnClickListener(v -> editText(item, true));
                break;
            }
            case BIRTH_DATE: {
                BirthDateItemBinding row = (BirthDateItemBinding) binding;
                showTitle(item, row.icon, row.titleView);
                ((BirthDateField) item).bindTextView(row.birthDateView);
                break;
            }
            case GENDER: {
                GenderEditBinding row = (GenderEditBinding) binding;
                showTitle(item, row.imageIcon, row.lblTitle);
                ((RadioProfileField) item).bindRadioButtons(row.rbIFemaleEdit, row.rbIMaleEdit, null, row.radioGroup);
                break;
            }
            case LOOKING_FOR: {
                SettingsItemBinding row = (SettingsItemBinding) binding;
                showTitle(item, row.imgIcon, row.lblTitle);
                ((LookingForItem) item).bindView(row.lblValue);
                // The edit button forwards to the value label, so the click handling bound by
                // LookingForItem serves both.
                row.btnEdit.setOnClickListener(v -> row.lblValue.performClick());
                break;
            }
            case ACCOUNT_VERIFIED: {
                IconTitleBinding row = (IconTitleBinding) binding;
                showTitle(item, row.iconImage, row.titleText);
                break;
            }
            case SMOKER:
            case ALCOHOL:
            case CHILDREN:
            case ANIMAL_LOVER: {
                // As in the gender row, the male button (the layout's "yes") stands for true.
                GenderSelectBinding row = (GenderSelectBinding) binding;
                showTitle(item, row.iconImage, row.titleText);
                ((RadioProfileField) item).bindRadioButtons(row.femaleRadio, row.maleRadio, row.hideButton, row.genderGroup);
                break;
            }
            case HERE_FOR:
            case CITY:
            case HEIGHT:
            case BODY_TYPE:
            case JOB: {
                ProfileInfoRowBinding row = (ProfileInfoRowBinding) binding;
                showTitle(item, row.imgIcon, row.lblTitle);
                // The display value is set first; the pickers bound below may set the label again.
                row.lblValue.setText(item.getDisplayValue());
                if (item instanceof TextProfileField) {
                    // Plain text fields open the single-line editor; the other kinds bind their
                    // own picker to the label.
                    row.lblValue.setOnClickListener(v -> editText(item, false));
                } else if (item instanceof HereForField) {
                    ((HereForField) item).bindTextView(row.lblValue);
                } else if (item instanceof HeightField) {
                    ((HeightField) item).bindTextView(row.lblValue);
                } else {
                    ((BodyTypeField) item).bindTextView(row.lblValue);
                }
                row.btnEdit.setOnClickListener(v -> row.lblValue.performClick());
                break;
            }
            // Reached by the eight optional types and by any type not named above.
            default: {
                ItemProfileEditOptionalBinding row = (ItemProfileEditOptionalBinding) binding;
                showTitle(item, row.icon, row.titleText);
                row.valueText.setText(item.getDisplayValue());
                row.editButton.setOnClickListener(v -> editText(item, true));
                break;
            }
        }
    }

    private void showTitle(ProfileField item, ImageView icon, TextView title) {
        // A zero icon id means none, and the icon view then keeps the image it already shows.
        if (item.getIconResId() != 0) {
            icon.setImageResource(item.getIconResId());
        }
        title.setText(item.getTitleResId());
    }

    private void editText(ProfileField item, boolean multiline) {
        // Position is the index found by indexOf in the data, e.g. a field at 3 launches its
        // screen with 3, and the result returns as updateValue(3, text); a field not in the data
        // gives -1.
        int position = getData().indexOf(item);
        if (multiline) {
            // Multi-line editing serves the about row and the optional rows, single-line editing
            // the plain text rows.
            ProfileMultilineEditActivity.launchMultiline(mContext, item.getTitleResId(), position, item.getDisplayValue());
        } else {
            ProfileSinglelineEditActivity.launchSingleline(mContext, item.getTitleResId(), position, item.getDisplayValue());
        }
    }
}
