package de.garlania.almerioV2.utils;

import android.content.Context;
import android.widget.NumberPicker;

/**
 * The snooze dialog's picker; its entries are not editable by keyboard.
 */
public class NumberPickerCustom extends NumberPicker {

    public NumberPickerCustom(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }
}
