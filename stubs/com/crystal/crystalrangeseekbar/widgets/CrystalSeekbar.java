// Stand-in for CrystalRangeSeekbar 1.1.3 (com.crystal.crystalrangeseekbar, not served by any
// registry here), written from the app's callers: a seek bar with one thumb. The change listener
// hears the value at once when it is set and then on every move; the final-value listener hears the
// value where the user lets go. Layout attributes min_value, max_value and min_start_value are read.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.crystal.crystalrangeseekbar.interfaces.OnSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.interfaces.OnSeekbarFinalValueListener;

public class CrystalSeekbar extends SeekbarView {

    private float minStartValue;
    private float value;
    private boolean dragging;
    private OnSeekbarChangeListener onSeekbarChangeListener;
    private OnSeekbarFinalValueListener onSeekbarFinalValueListener;

    public CrystalSeekbar(Context context) {
        this(context, null);
    }

    public CrystalSeekbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CrystalSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        minStartValue = attr(attrs, "min_start_value", minValue);
        value = clamp(minStartValue);
    }

    public CrystalSeekbar setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        setValue(value);
        return this;
    }

    /** The value that apply() moves the thumb to. */
    public CrystalSeekbar setMinStartValue(float minStartValue) {
        this.minStartValue = minStartValue;
        return this;
    }

    public void apply() {
        setValue(minStartValue);
    }

    public void setOnSeekbarChangeListener(OnSeekbarChangeListener onSeekbarChangeListener) {
        this.onSeekbarChangeListener = onSeekbarChangeListener;
        if (onSeekbarChangeListener != null) {
            onSeekbarChangeListener.valueChanged(report(value));
        }
    }

    public void setOnSeekbarFinalValueListener(OnSeekbarFinalValueListener onSeekbarFinalValueListener) {
        this.onSeekbarFinalValueListener = onSeekbarFinalValueListener;
    }

    private void setValue(float newValue) {
        value = clamp(newValue);
        if (onSeekbarChangeListener != null) {
            onSeekbarChangeListener.valueChanged(report(value));
        }
        invalidate();
    }

    @Override
    void onThumbDown(float x) {
        dragging = true;
        setPressed(true);
        setValue(valueAt(x));
    }

    @Override
    void onThumbMove(float x) {
        if (dragging) {
            setValue(valueAt(x));
        }
    }

    @Override
    void onThumbUp() {
        if (dragging) {
            dragging = false;
            setPressed(false);
            invalidate();
            if (onSeekbarFinalValueListener != null) {
                onSeekbarFinalValueListener.finalValue(report(value));
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawTrack(canvas, minValue, value);
        drawThumb(canvas, value, dragging);
    }
}
