package app.profile.field;

import android.content.Context;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;

import de.garlania.almerio.api.model.User;
import de.garlania.almerio.api.request.profile.ProfileUpdateRequest;
import de.garlania.yocutiegoogle.R;

import profilebase.RadioProfileField;
import de.garlania.almerioV2.ui.adapters.model.ProfileAttributeEdit.EditType;

/**
 * Yes/no field backed by the user's cigarettes flag and shown through radio views.
 */
public class SmokerItem extends RadioProfileField
{
    public SmokerItem(User user, Context context)
    {
        super(user, context);
    }

    @Override
    public void bindRadioButtons(AppCompatRadioButton noView, AppCompatRadioButton yesView, AppCompatButton button, RadioGroup radioGroup)
    {
        bindTriStateButtons(noView, yesView, button, radioGroup);
    }

    @Override
    public int getIconResId()
    {
        return R.drawable.smoker_icon;
    }

    @Override
    public int getTitleResId()
    {
        return R.string.profile_smoker_label;
    }

    @Override
    public ProfileUpdateRequest buildUpdateRequest()
    {
        // Sent as a flag update under the key "cigarettes", which differs from the class name,
        // with the Boolean from getValue.
        return new ProfileUpdateRequest().flagsUpdate("cigarettes", getValue());
    }

    @Override
    public EditType getFieldType()
    {
        return EditType.SMOKER;
    }

    @Override
    public int getItemType()
    {
        return EditType.SMOKER.ordinal();
    }

    @Override
    public String getDisplayValue()
    {
        // There is no text value. The state is shown through the radio views set up in
        // bindRadioButtons.
        return null;
    }

    @Override
    public Boolean getValue()
    {
        return getUser().isCigarettes();
    }

    @Override
    public void setFlag(Boolean val)
    {
        // Set on the user before submitUpdate, because createUpdateRequest reads it back through
        // getValue.
        getUser().setCigarettes(val);
        save();
    }
}
