// Stand-in for CrystalRangeSeekbar 1.1.3 (com.crystal.crystalrangeseekbar, not served by any
// registry here), written from the app's callers: a seek bar with a low and a high thumb; a touch
// takes the nearer thumb, and neither passes the other. The change listener hears the range at once
// when it is set and then on every move. Layout attributes min_value, max_value, min_start_value
// and max_start_value are read.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;

public class CrystalRangeSeekbar extends SeekbarView {

    private static final int NONE = 0;
    private static final int LOW = 1;
    private static final int HIGH = 2;

    private float minStartValue;
    private float maxStartValue;
    private float low;
    private float high;
    private int dragged = NONE;
    private OnRangeSeekbarChangeListener onRangeSeekbarChangeListener;

    public CrystalRangeSeekbar(Context context) {
        this(context, null);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        minStartValue = attr(attrs, "min_start_value", minValue);
        maxStartValue = attr(attrs, "max_start_value", maxValue);
        low = clamp(minStartValue);
        high = Math.max(low, clamp(maxStartValue));
    }

    /** The low value that apply() moves the low thumb to. */
    public CrystalRangeSeekbar setMinStartValue(float minStartValue) {
        this.minStartValue = minStartValue;
        return this;
    }

    /** The high value that apply() moves the high thumb to. */
    public CrystalRangeSeekbar setMaxStartValue(float maxStartValue) {
        this.maxStartValue = maxStartValue;
        return this;
    }

    public void apply() {
        float newLow = clamp(Math.min(minStartValue, maxStartValue));
        float newHigh = clamp(Math.max(minStartValue, maxStartValue));
        setRange(newLow, newHigh);
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener onRangeSeekbarChangeListener) {
        this.onRangeSeekbarChangeListener = onRangeSeekbarChangeListener;
        if (onRangeSeekbarChangeListener != null) {
            onRangeSeekbarChangeListener.valueChanged(report(low), report(high));
        }
    }

    private void setRange(float newLow, float newHigh) {
        low = newLow;
        high = newHigh;
        if (onRangeSeekbarChangeListener != null) {
            onRangeSeekbarChangeListener.valueChanged(report(low), report(high));
        }
        invalidate();
    }

    @Override
    void onThumbDown(float x) {
        float at = valueAt(x);
        dragged = Math.abs(at - low) <= Math.abs(at - high) && !(at > high) ? LOW : HIGH;
        setPressed(true);
        onThumbMove(x);
    }

    @Override
    void onThumbMove(float x) {
        float at = valueAt(x);
        if (dragged == LOW) {
            setRange(Math.min(at, high), high);
        } else if (dragged == HIGH) {
            setRange(low, Math.max(at, low));
        }
    }

    @Override
    void onThumbUp() {
        dragged = NONE;
        setPressed(false);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawTrack(canvas, low, high);
        drawThumb(canvas, low, dragged == LOW);
        drawThumb(canvas, high, dragged == HIGH);
    }
}
