/*
 * Formats distances and heights in metric or imperial units chosen from the default locale's
 * country, and converts between meters, kilometers, miles, centimeters, inches and feet. Both
 * formatters call isMetric each time, so a locale change takes effect on the next call.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;

import de.garlania.yocutiegoogle.R;

import java.util.Arrays;
import java.util.Locale;
import java.util.MissingResourceException;

public class UnitUtils {

    /**
     * Returns the string to present as a distance.
     * On a null distance an empty string is returned.
     * @param distanceInMeters the distance in meters
     * @return a nicely presentable string
     */
    public static String formatDistance(Float distanceInMeters, Context context) {
        // The converted value is rounded to zero decimals through MathUtils.roundTo, cast to int
        // and followed by the km or mile string resource.
        if (distanceInMeters != null) {
            boolean isMetric = isMetric();
            int distance = (int)MathUtils.roundTo(isMetric ? metersToKm(distanceInMeters) : metersToMiles(distanceInMeters), 0);
            return String.valueOf(distance) + (isMetric ? context.getResources().getString(R.string.distance_km) : context.getResources().getString(R.string.distance_mile));
        } else {
            return "";
        }
    }

    /**
     * Countries whose ISO 3166 alpha-3 code is in the list count as imperial. All others count as
     * metric, including a locale with no country ("" is not in the list) and one with no
     * three-letter code, where MissingResourceException is caught.
     */
    public static boolean isMetric() {
        String[] imperialRegions = {"MMR", "LBR", "USA", "CAN", "GBR"};
        try {
            String country = Locale.getDefault().getISO3Country();
            if (Arrays.asList(imperialRegions).contains(country)) {
                return false;
            }
        } catch (MissingResourceException e) { }

        return true;
    }

    /**
     * For imperial units, feet are floored from centimeters, inches are the rounded total inches
     * minus twelve per foot, and 12 leftover inches carry into a foot. Example: 182 cm gives feet
     * floor(5.97) = 5 and total inches round(71.65) = 72, leaving 12, which carries to 6' 0".
     */
    public static String formatHeight(int centimeter) {
        if (isMetric()) {
            return String.valueOf(centimeter) + " cm";
        } else {
            int feets = cmToFeet(centimeter);
            int inches = cmToInches(centimeter) - feets * 12;
            if (inches == 12) {
                inches = 0;
                feets += 1;
            }
            return String.valueOf(feets) + "' " + String.valueOf(inches) + "\"";
        }
    }

    private static double milesToKm(double miles) { return miles * 1.60934; }

    public static double metersToMiles(Float meters) {
        return meters * 0.000621371192;
    }

    public static double metersToKm(Float meters) {
        return meters / 1000.0f;
    }

    /**
     * The int cast truncates toward zero, so 1.6093 km becomes 1609 m.
     */
    public static int kmToMeters(double km) { return (int)(km * 1000.0f); }

    public static int milesToMeters(int miles) { return kmToMeters(milesToKm(miles)); }

    public static int cmToInches(int centimeter) { return Math.round(centimeter / 2.54f); }

    public static int inchesToCm(int inches) { return Math.round(inches * 2.54f); }

    /**
     * Floors rather than rounds, so formatHeight can take the leftover inches from the rounded
     * total.
     */
    public static int cmToFeet(int centimeter) { return (int)Math.floor(centimeter * 0.0328084); }

    public static int feetToCm(int feets) { return Math.round(feets * 30.48f); }
}
