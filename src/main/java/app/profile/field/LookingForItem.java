/*
 * Edits which gender the user is looking for, through a single-choice picker. The three
 * LookingForEnum options from getOptionList are shown with labels from the profile_looking_options
 * string array, and getSelectedIndex finds the stored value's position in that option list.
 * Choosing an option stores the enum's string value on the user, saves it, and then posts a
 * browse-refresh event. The stored value also names a string resource, which getDisplayValue looks
 * up to show a translated label.
 */
package app.profile.field;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import de.garlania.almerio.api.model.User;
import de.garlania.almerio.api.model.UserType;
import de.garlania.almerio.api.request.profile.ProfileUpdateRequest;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.yocutiegoogle.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import de.garlania.almerioV2.utils.rx.ViewState;
import org.greenrobot.eventbus.EventBus;
import profilebase.PickerProfileField;
import profilebase.ProfileField;
import de.garlania.almerioV2.ui.adapters.model.ProfileAttributeEdit.EditType;

public class LookingForItem extends PickerProfileField
{
    public LookingForItem(User user, Context context)
    {
        super(user, context);
    }

    public void bindView(AppCompatTextView view)
    {
        bindOptionPicker(view);
    }

    @Override
    public int getIconResId()
    {
        return R.drawable.looking_for_icon;
    }

    @Override
    public int getTitleResId()
    {
        return R.string.profile_loking_for_label;
    }

    @Override
    public ProfileUpdateRequest buildUpdateRequest()
    {
        return new ProfileUpdateRequest().defaultUpdate("looking_for", getUser().getLookingFor());
    }

    @Override
    public EditType getFieldType()
    {
        return EditType.LOOKING_FOR;
    }

    @Override
    public int getItemType()
    {
        return EditType.LOOKING_FOR.ordinal();
    }

    @Override
    public String getDisplayValue()
    {
        return getUser().getLookingFor() != null ? resolveLookingForLabel(getUser().getLookingFor()) : "";
    }

    @Override
    public int getHintResId()
    {
        return R.string.email_registration_looking_for_label;
    }

    @Override
    public List<Object> getOptionList()
    {
        // The order here defines the indexes: getSelectedIndex returns positions in this list, so
        // MALE is 0, FEMALE is 1 and BOTH is 2.
        return new ArrayList<Object>(Arrays.asList(
                UserType.LookingForEnum.MALE,
                UserType.LookingForEnum.FEMALE,
                UserType.LookingForEnum.BOTH));
    }

    @Override
    public String[] getOptions()
    {
        return AlmeRioApp.getContext().getResources().getStringArray(R.array.profile_looking_options);
    }

    public boolean isMultiChoice()
    {
        return false;
    }

    @Override
    public int getSelectedIndex()
    {
        // Compares each option's string value with the stored one. A null or unmatched stored
        // value finds no match and falls back to index 0, the MALE entry.
        String gender = getUser().getLookingFor();
        int i = 0;
        for (UserType.LookingForEnum gend : (List<UserType.LookingForEnum>) (List) getOptionList())
        {
            if (gend.getValue().equals(gender))
            {
                return i;
            }
            i++;
        }
        return 0;
    }

    @Override
    public String getValue()
    {
        return getUser().getLookingFor();
    }

    @Override
    public void setPickerValue(Object obj)
    {
        UserType.LookingForEnum gend = (UserType.LookingForEnum) obj;
        getUser().setLookingFor(gend.getValue());
        // Once the save completes, subscribers on the default EventBus are told that the browse
        // view should refresh with the new preference.
        saveAndNotify(new ProfileField.RefreshCallback()
        {
            @Override
            public void onComplete()
            {
                EventBus.getDefault().post(ViewState.OnBrowseShouldRefresh);
            }
        });
    }

    private String resolveLookingForLabel(String lookingforTranslation)
    {
        String packageName = AlmeRioApp.getContext().getPackageName();
        // Uses the stored value as a string resource name in the app's own package, so each
        // LookingForEnum value needs a string resource of the same name.
        int resId = AlmeRioApp.getContext().getResources().getIdentifier(lookingforTranslation, "string", packageName);
        return AlmeRioApp.getContext().getString(resId);
    }
}
