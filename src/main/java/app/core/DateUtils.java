/*
 * Static date helpers for the app: relative "time ago" labels, ages from a birthday or a
 * DatePicker, plain and UTC timestamp strings, and short chat timestamps. Every method reads the
 * device clock and default calendar when called, so results depend on the current moment and time
 * zone. getAgeFromPicker builds a Calendar and hands it to getAge. The filter code in FilterUtils
 * also calls getAge and isJustCreated, and isJustCreated reads the signed-in user from the app
 * session.
 */
package app.core;

import android.content.Context;
import android.widget.DatePicker;

import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.yocutiegoogle.R;
import formatting.DateFormatter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class DateUtils {

    private static Date loadedAt = new Date();

    /**
     * Get duration since last activity
     *
     * @param date
     * @return String
     */
    public static String timeAgo(Context context, Date date) {

        long messageDate = date.getTime();
        long now = new Date().getTime();

        // Elapsed whole seconds. A date in the future makes this negative, so every derived unit
        // is zero or negative and the seconds branch is taken.
        long diff = (now - messageDate) / 1000;

        long minutes = diff / 60;
        long hours = minutes / 60;
        long days = hours / 24;
        long weeks = days / 7;

        String res = "";
        long leadingValue = 0;

        // Only the largest non-zero unit is shown, truncated, and weeks take over from 21 days on.
        // Example: 90 minutes ago gives diff 5400, minutes 90, hours 1 and days 0, so the hours
        // branch returns "1" followed by the hours string; 25 days gives weeks 3.
        if (days > 20) {
            res = weeks + context.getResources().getString(R.string.weeks);
            leadingValue = weeks;
        }
        else if (days > 0) {
            res = days + context.getResources().getString(R.string.days);
            leadingValue = days;
        }
        else if (hours > 0) {
            res = hours + context.getResources().getString(R.string.hours);
            leadingValue = hours;
        }
        else if (minutes > 0) {
            res = minutes + context.getResources().getString(R.string.minutes);
            leadingValue = minutes;
        }
        else {
            res = diff + context.getResources().getString(R.string.seconds);
            leadingValue = diff;
        }

        if (leadingValue > 1) {
            return "" + res;
        } else {
            return res;
        }
    }

    /**
     * Get the age from date picker
     *
     * @param datepicker
     * @return a valid age
     */
    public static int getAgeFromPicker(DatePicker datepicker) {

        // DatePicker months are zero-based like Calendar months, so the value is passed through
        // without adjustment.
        int dayOfMonth = datepicker.getDayOfMonth();
        int monthOfYear = datepicker.getMonth();
        int year = datepicker.getYear();

        Calendar c = Calendar.getInstance();
        // Only year, month and day are set, so the time of day stays at the current time taken by
        // getInstance.
        c.set(year, monthOfYear, dayOfMonth);

        return getAge(c);
    }

    public static int getAge(Calendar c) {

        // dob refers to the caller's Calendar itself, and nothing here modifies it.
        Calendar dob = c;
        Calendar today = Calendar.getInstance();

        // Year difference, minus one if today's month and day are still before the birth month and day.
        // Example: a difference of 24 years with today in May and the birthday in July
        // gives 23.
        int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);
        if (today.get(Calendar.MONTH) < dob.get(Calendar.MONTH)
                || (today.get(Calendar.MONTH) == dob.get(Calendar.MONTH)
                && today.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }

        return age;
    }

    public static String formatDate(Date date) {

        Calendar c = Calendar.getInstance();
        c.setTime(date);

        int dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
        // Calendar months run from 0 to 11, hence the +1. Parts are not zero-padded, so month 3
        // and day 5 come out as "-3-5".
        int monthOfYear = c.get(Calendar.MONTH) + 1;
        int year = c.get(Calendar.YEAR);

        return year + "-" + monthOfYear + "-" + dayOfMonth;
    }

    public static Date getDateFromPicker(DatePicker datepicker) {

        int dayOfMonth = datepicker.getDayOfMonth();
        int monthOfYear = datepicker.getMonth();
        int year = datepicker.getYear();

        Calendar c = Calendar.getInstance();
        c.set(year, monthOfYear, dayOfMonth);

        return c.getTime();
    }

    public static String formatIsoUtc(Date date, Context context) {

        Calendar c = Calendar.getInstance();
        c.setTime(date);

        // The trailing z is a quoted literal letter, not a zone field, and setTimeZone below makes
        // the clock fields UTC rather than device time.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'z'");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

        return sdf.format(date);
    }

    /**
     * Formats a chat date: "yesterday", the time for today, else the locale date without whitespace.
     * @param date
     * @param context
     */
    public static String formatChatDate(Date date, Context context) {

        Calendar c = Calendar.getInstance();
        c.setTime(date);

        int day = c.get(Calendar.DAY_OF_MONTH);
        int month = c.get(Calendar.MONTH) + 1;
        int year = c.get(Calendar.YEAR);
        int hour = c.get(Calendar.HOUR);
        int minutes = c.get(Calendar.MINUTE);

        // The same Calendar is reused for the current date once the message fields have been read
        // out.
        c.setTime(new Date());
        int nowDay = c.get(Calendar.DAY_OF_MONTH);
        int nowMonth = c.get(Calendar.MONTH) + 1;
        int nowYear = c.get(Calendar.YEAR);

        // Checked before the same-day case. Both checks compare day, month and year in device time
        // rather than a 24-hour window.
        if (day == (nowDay - 1) && month == nowMonth && year == nowYear) {
            return context.getResources().getString(R.string.chat_date_yesterday);
        }

        if (day == nowDay && month == nowMonth && year == nowYear) {
            return DateFormatter.format(date, DateFormatter.Style.TIME);
        }

        // Older dates use the device locale's short date format with all whitespace removed.
        String formatted = android.text.format.DateFormat.getDateFormat(context).format(date);
        return formatted.replaceAll("\\s+", "");
    }

    /**
     * Whether the current user's account was created less than a minute ago.
     */
    public static boolean isJustCreated() {

        DateTime loadedAt = DateTime.now().withZone(DateTimeZone.UTC);
        DateTime accountCreatedAt = new DateTime(AlmeRioApp.getSession().getUser().getCreatedAt());

        // True while now is less than 60000 ms after the account creation time. Both sides are
        // epoch milliseconds, so the UTC zone set on now does not change the comparison.
        if (loadedAt.getMillis() < accountCreatedAt.getMillis() + 60000 ) {
            return true;
        } else {
            return false;
        }
    }
}
