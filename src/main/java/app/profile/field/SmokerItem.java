package app.profile.field;

import android.content.Context;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;

import de.garlania.almerio.api.model.User;
import de.garlania.almerio.api.request.profile.ProfileUpdateRequest;
import de.garlania.yocutiegoogle.R;

import app.profile.base.RadioProfileField;
import app.profile.model.ProfileFieldType;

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
    public void bindRadioViews(AppCompatRadioButton yesView, AppCompatRadioButton noView, AppCompatButton button, RadioGroup radioGroup)
    {
        setupRadioViews(yesView, noView, button, radioGroup);
    }

    @Override
    public int getIconRes()
    {
        return R.drawable.smoker_icon;
    }

    @Override
    public int getLabelRes()
    {
        return R.string.profile_smoker_label;
    }

    @Override
    public ProfileUpdateRequest createUpdateRequest()
    {
        // Sent as a flag update under the key "cigarettes", which differs from the class name,
        // with the Boolean from getRawValue.
        return new ProfileUpdateRequest().flagsUpdate("cigarettes", getRawValue());
    }

    @Override
    public ProfileFieldType getFieldType()
    {
        return ProfileFieldType.SMOKER;
    }

    @Override
    public int getItemType()
    {
        return ProfileFieldType.SMOKER.ordinal();
    }

    @Override
    public String getDisplayValue()
    {
        // There is no text value. The state is shown through the radio views set up in
        // bindRadioViews.
        return null;
    }

    @Override
    public Boolean getRawValue()
    {
        return getUser().isCigarettes();
    }

    @Override
    public void onFlagSelected(Boolean val)
    {
        // Set on the user before submitUpdate, because createUpdateRequest reads it back through
        // getRawValue.
        getUser().setCigarettes(val);
        submitUpdate();
    }
}
