/*
 * Compares dotted version strings by right-aligning each part in four characters and comparing the
 * joined results as text.
 */
package app.core;

import java.util.regex.Pattern;

public class VersionUtils {

    public static Boolean isVersionLower(String a, String b) {

        String paddedA = padVersion(a);
        String paddedB = padVersion(b);

        // Spaces sort before digits: "1.2" becomes "   1   2" and "1.10" becomes "   1  10", so
        // 1.2 counts as lower.
        return paddedA.compareTo(paddedB) < 0;

    }

    private static String splitAndPad(String s, String delimiter, int length) {

        // LITERAL makes the dot a plain separator, not a regex wildcard.
        Pattern p = Pattern.compile(delimiter, Pattern.LITERAL);

        String[] split = p.split(s);
        StringBuilder sb = new StringBuilder();
        String formatString = "%" + length + "s";

        for (String chunk : split) {
            sb.append(String.format(formatString, chunk));
        }
        return sb.toString();
    }

    private static String padVersion(String s) {
        return splitAndPad(s, ".", 4);
    }

}
