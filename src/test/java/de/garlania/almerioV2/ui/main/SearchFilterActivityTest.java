/*
 * Taps the far left end of SearchFilterActivity's age range bar and reads the low age from the
 * label that shows the chosen range.
 */
package de.garlania.almerioV2.ui.main;

import static de.garlania.almerioV2.ui.main.MainScreenRule.await;
import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import de.garlania.yocutiegoogle.R;

@RunWith(RobolectricTestRunner.class)
public class SearchFilterActivityTest {

    @Rule
    public MainScreenRule rule = new MainScreenRule();

    /** The low thumb dragged to the far left stops at the app's minimum age. */
    @Test
    public void theAgeBarStartsAt18() {
        SearchFilterActivity filter = Robolectric.buildActivity(SearchFilterActivity.class).setup().get();
        // The bar is looked up by polling, then read again once it exists.
        await(() -> filter.findViewById(R.id.barAge) != null);
        View bar = filter.findViewById(R.id.barAge);
        // A down and an up at x 0 and half the bar's height move the low thumb to its minimum; for
        // a bar 40 px tall the touch lands at y 20.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, bar.getHeight() / 2f, 0));
        String range = ((TextView) filter.findViewById(R.id.lblAgeValue)).getText().toString();
        // The label reads low, hyphen, high, so the text before the first char_hyphen is the low
        // age; for 18-99 that gives 18.
        assertEquals("18", range.substring(0, range.indexOf(filter.getString(R.string.char_hyphen))));
    }
}
