// Stand-in for Android-Countdown-Timer (com.tsuryo.androidcountdown, JitPack only, not served by any
// registry here), written from the app's callers: they use it only as the type of a view in the
// premium screen's layout, so it is a plain container view.
package com.tsuryo.androidcountdown;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class Counter extends LinearLayout {

    public Counter(Context context) {
        super(context);
    }

    public Counter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Counter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
