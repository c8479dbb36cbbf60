/*
 * Checks DateUtils' age, date formatting and relative time, all against the current clock.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {

    @Test
    public void givesAgesApiDatesAndTimeSince() {
        Calendar birthday = Calendar.getInstance();
        birthday.add(Calendar.YEAR, -20);
        // One day short of twenty years ago, so this year's birthday has not come yet and the age
        // is 19.
        birthday.add(Calendar.DAY_OF_YEAR, 1);
        assertEquals(19, DateUtils.getAge(birthday));

        // Month and day are not zero padded: March 5 gives 3 and 5.
        assertEquals("2000-3-5", DateUtils.formatDate(new GregorianCalendar(2000, Calendar.MARCH, 5).getTime()));

        Context context = RuntimeEnvironment.getApplication();
        // 90061000 ms is 1 day, 1 hour, 1 minute and 1 second, shown in whole days; 21 days shows
        // as 3 weeks.
        Date past = new Date(System.currentTimeMillis() - 90061000L);
        assertEquals("1 d", DateUtils.timeAgo(context, past));
        assertEquals("3 w", DateUtils.timeAgo(context, new Date(System.currentTimeMillis() - 21L * 86400000L)));
    }
}
