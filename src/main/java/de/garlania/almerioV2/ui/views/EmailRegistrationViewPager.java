package de.garlania.almerioV2.ui.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the e-mail registration steps. Swiping is off: a step is left only through the
 * activity's next and back buttons, after the step's entry is checked.
 */
public class EmailRegistrationViewPager extends ViewPager {

    public EmailRegistrationViewPager(Context context) {
        super(context);
    }

    public EmailRegistrationViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
