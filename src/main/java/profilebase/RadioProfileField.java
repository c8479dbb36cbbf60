/*
 * Binds a field's Boolean value to a RadioGroup and writes user changes back through setFlag. A
 * binary field uses bindBinaryButtons; a tri-state field adds a neutral button that clears the
 * group.
 */
package profilebase;

import android.content.Context;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;

import de.garlania.almerio.api.model.User;

/**
 * A yes/no field on two radio buttons; a tri-state one can also be cleared (null) with a third
 * button.
 */
public abstract class RadioProfileField extends ProfileField {

    public RadioProfileField(User user, Context context) {
        super(user, context);
    }

    public abstract void bindRadioButtons(AppCompatRadioButton buttonFalse, AppCompatRadioButton buttonTrue,
                                          AppCompatButton buttonNeutral, RadioGroup radioGroup);

    public abstract Boolean getValue();

    public abstract void setFlag(Boolean flag);

    protected void bindBinaryButtons(final AppCompatRadioButton buttonFalse, final AppCompatRadioButton buttonTrue,
                                     RadioGroup radioGroup) {
        // The listener is removed first because check and clearCheck fire it. Otherwise, showing
        // the stored value would call setFlag.
        radioGroup.setOnCheckedChangeListener(null);
        Boolean value = getValue();
        // A null value shows no button checked.
        if (value == null) {
            radioGroup.clearCheck();
        } else {
            radioGroup.check(value ? buttonTrue.getId() : buttonFalse.getId());
        }
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Any id other than the two buttons, such as the -1 that clearCheck reports, maps to
            // null.
            Boolean flag = checkedId == buttonTrue.getId() ? Boolean.TRUE : checkedId == buttonFalse.getId() ? Boolean.FALSE : null;
            // setFlag runs only on a real change. For example, with a stored TRUE, tapping "no"
            // gives FALSE and saves it. Tapping "yes" again does nothing, and clearing saves null
            // only if a value was set.
            if (flag != null ? !flag.equals(getValue()) : getValue() != null) {
                setFlag(flag);
            }
        });
    }

    protected void bindTriStateButtons(AppCompatRadioButton buttonFalse, AppCompatRadioButton buttonTrue,
                                       AppCompatButton buttonNeutral, final RadioGroup radioGroup) {
        bindBinaryButtons(buttonFalse, buttonTrue, radioGroup);
        // The neutral button only clears the group; the listener above turns that into
        // setFlag(null).
        buttonNeutral.setOnClickListener(v -> radioGroup.clearCheck());
    }
}
