package formatting;

import java.text.DateFormat;
import java.util.Date;

/**
 * Formats dates for display in the device's locale and time zone.
 */
public final class DateFormatter {

    public enum Style {
        TIME
    }

    private DateFormatter() {
    }

    public static String format(Date date, Style style) {
        return DateFormat.getTimeInstance(DateFormat.SHORT).format(date);
    }
}
