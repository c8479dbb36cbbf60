// Part of the CrystalRangeSeekbar 1.1.3 stand-in (com.crystal.crystalrangeseekbar, not served by
// any registry here): what both seek bars share. A horizontal track between min_value and
// max_value (layout attributes, default 0 and 100) with round thumbs; values are reported as whole
// numbers. A pressed thumb is drawn darker than a resting one.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Track and thumb colors are fixed here. The library's color and thumb drawable layout attributes
 * are ignored by this stub.
 */
abstract class SeekbarView extends View {

    private static final int TRACK_COLOR = 0xFFC5C5C5;
    private static final int HIGHLIGHT_COLOR = 0xFF3F51B5;
    private static final int THUMB_COLOR = 0xFF3F51B5;
    private static final int THUMB_PRESSED_COLOR = 0xFF1A237E;

    protected float minValue = 0;
    protected float maxValue = 100;
    private final float thumbRadius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    SeekbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbRadius = 10 * context.getResources().getDisplayMetrics().density;
        minValue = attr(attrs, "min_value", minValue);
        maxValue = attr(attrs, "max_value", maxValue);
    }

    /** A float layout attribute of this widget, read by name. */
    static float attr(AttributeSet attrs, String name, float fallback) {
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if (name.equals(attrs.getAttributeName(i))) {
                    try {
                        return Float.parseFloat(attrs.getAttributeValue(i));
                    } catch (NumberFormatException e) {
                        return fallback;
                    }
                }
            }
        }
        return fallback;
    }

    float clamp(float value) {
        return Math.max(minValue, Math.min(maxValue, value));
    }

    static Number report(float value) {
        return Math.round(value);
    }

    float xOf(float value) {
        float span = maxValue - minValue;
        float fraction = span <= 0 ? 0 : (value - minValue) / span;
        return thumbRadius + getPaddingLeft() + fraction * trackWidth();
    }

    float valueAt(float x) {
        float fraction = trackWidth() <= 0 ? 0 : (x - thumbRadius - getPaddingLeft()) / trackWidth();
        return clamp(minValue + Math.max(0, Math.min(1, fraction)) * (maxValue - minValue));
    }

    private float trackWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius;
    }

    void drawTrack(Canvas canvas, float from, float to) {
        float y = getHeight() / 2f;
        paint.setStrokeWidth(thumbRadius / 3);
        paint.setColor(TRACK_COLOR);
        canvas.drawLine(xOf(minValue), y, xOf(maxValue), y, paint);
        paint.setColor(HIGHLIGHT_COLOR);
        canvas.drawLine(xOf(from), y, xOf(to), y, paint);
    }

    void drawThumb(Canvas canvas, float value, boolean pressed) {
        paint.setColor(pressed ? THUMB_PRESSED_COLOR : THUMB_COLOR);
        canvas.drawCircle(xOf(value), getHeight() / 2f, thumbRadius, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (2 * thumbRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                onThumbDown(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                onThumbMove(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
                onThumbMove(event.getX());
                onThumbUp();
                return true;
            case MotionEvent.ACTION_CANCEL:
                onThumbUp();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    abstract void onThumbDown(float x);

    abstract void onThumbMove(float x);

    abstract void onThumbUp();
}
