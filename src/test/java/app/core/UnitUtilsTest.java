/*
 * Checks that heights and distances use the default locale's units: imperial for the US, metric
 * for Germany. The locale in place when the test object is built is restored after each test, so
 * the change does not reach other tests.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnitUtilsTest {
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    @Test
    public void showsHeightsAndDistancesInTheLocalesUnits() {
        Locale.setDefault(Locale.US);
        // 182 cm is about 71.7 inches, rounded to 72, which is 6 feet 0 inches; 12345 m is about
        // 7.67 miles, shown as 8.
        assertEquals("6' 0\"", UnitUtils.formatHeight(182));
        assertEquals("8 mi", UnitUtils.formatDistance(12345f, RuntimeEnvironment.getApplication()));

        Locale.setDefault(Locale.GERMANY);
        assertEquals("182 cm", UnitUtils.formatHeight(182));
        assertEquals("12 km", UnitUtils.formatDistance(12345f, RuntimeEnvironment.getApplication()));
        // A null distance gives an empty string.
        assertEquals("", UnitUtils.formatDistance(null, RuntimeEnvironment.getApplication()));
    }
}
