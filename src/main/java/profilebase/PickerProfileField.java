/*
 * Adds two ways to bind a text view: a single-choice dialog or a date picker. Both fill the view
 * from getDisplayValue and refresh it after a pick. Subclasses supply the value, the labels, the
 * values and the selected index.
 */
package profilebase;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import de.garlania.almerio.api.model.User;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * A field chosen from a list (getOptions are the labels, getOptionList the values in the same
 * order) or, for a date, from a date picker.
 */
public abstract class PickerProfileField extends ProfileField {

    public PickerProfileField(User user, Context context) {
        super(user, context);
    }

    public abstract Object getValue();

    public abstract void setPickerValue(Object value);

    public abstract String[] getOptions();

    public abstract int getSelectedIndex();

    public abstract int getHintResId();

    public abstract List<Object> getOptionList();

    /**
     * True once the field holds any value.
     */
    public boolean hasValue() {
        return getValue() != null;
    }

    /**
     * getOptions and getOptionList are matched by index, so both must have the same length and
     * order. For example, picking label 2 stores getOptionList().get(2).
     */
    protected void bindOptionPicker(final AppCompatTextView textView) {
        textView.setText(getDisplayValue());
        // getSelectedIndex is passed as the preselected row. On Android, -1 preselects none.
        textView.setOnClickListener(v -> new AlertDialog.Builder(getContext())
                .setTitle(getHintResId())
                .setSingleChoiceItems(getOptions(), getSelectedIndex(), (dialog, which) -> {
                    // The dialog closes first; then the value is stored and the label is re-read.
                    dialog.dismiss();
                    setPickerValue(getOptionList().get(which));
                    textView.setText(getDisplayValue());
                })
                .show());
    }

    protected void bindDatePicker(final AppCompatTextView textView) {
        textView.setText(getDisplayValue());
        textView.setOnClickListener(v -> {
            // The picker opens on today unless a value exists, and then getValue must be a Date
            // for the cast.
            Calendar calendar = Calendar.getInstance();
            if (getValue() != null) {
                calendar.setTime((Date) getValue());
            }
            new DatePickerDialog(getContext(), (picker, year, month, day) -> {
                setPickerValue(picker);
                textView.setText(getDisplayValue());
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
        });
    }
}
