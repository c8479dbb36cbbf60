package de.garlania.almerioV2.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * A NumberPicker that is only scrolled: its value can't be typed, so no keyboard opens over it.
 */
public class NumberPickerCustom extends NumberPicker {

    public NumberPickerCustom(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public NumberPickerCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }
}
