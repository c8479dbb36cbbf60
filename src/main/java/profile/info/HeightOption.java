/*
 * Builds the list of selectable heights for a picker, in centimeters or in feet and inches
 * depending on UnitUtils.isMetric(), and maps a stored height back to its position in that list.
 * createOptions rebuilds the list on every call, and the index lookups and labelsOf walk such a
 * list by position. The unit setting must not change between building a list and looking up an
 * index in it.
 */
package profile.info;

import app.core.UnitUtils;

import java.util.ArrayList;
import java.util.List;

public class HeightOption {

    private String label;
    /**
     * Only one unit group is set: the one-argument constructor sets centimeters and the
     * two-argument one sets feet and inches, while the rest stay null.
     */
    private Integer centimeters;
    private Integer feet;
    private Integer inches;

    public HeightOption(Integer centimeters) {
        this.centimeters = centimeters;
        this.label = String.valueOf(centimeters);
    }

    // inches come first, feet second; the label reads feet' inches"
    public HeightOption(Integer inches, Integer feet) {
        this.inches = inches;
        this.feet = feet;
        this.label = feet + "' " + inches + "\"";
    }

    private static List<Object> createCentimeterOptions() {
        List<Object> options = new ArrayList<>();

        // The inclusive range 90 to 250 gives 161 options, so 170 cm sits at index 80.
        for (int i = 90; i <= 250; i++) {
            options.add(new HeightOption(i));
        }

        return options;
    }

    private static List<Object> createFeetInchesOptions() {
        List<Object> options = new ArrayList<>();

        // Six feet values times twelve inches give 72 options, so 5' 7" sits at index (5-3)*12+7 =
        // 31.
        for (int i = 3; i <= 8; i++) {
            for (int j = 0; j <= 11; j++) {
                options.add(new HeightOption(j, i));
            }
        }

        return options;
    }

    public static List<Object> createOptions() {
        if (UnitUtils.isMetric()) {
            return createCentimeterOptions();
        }

        return createFeetInchesOptions();
    }

    public static int indexOfCentimeters(Integer centimeters) {
        int ret = 0;

        for (HeightOption heightOption : (List<HeightOption>) (List) HeightOption.createOptions()) {
            if (heightOption.getCentimeters().equals(centimeters)) {
                return ret;
            }
            ret++;
        }

        // An unmatched value falls back to index 0, the first option.
        return 0;
    }

    public static int indexOfFeetInches(Integer feet, Integer inches) {
        int ret = 0;

        for (HeightOption heightOption : (List<HeightOption>) (List) HeightOption.createOptions()) {
            if (heightOption.getFeet().equals(feet) && heightOption.getInches().equals(inches)) {
                return ret;
            }
            ret++;
        }

        return 0;
    }

    public static String[] labelsOf(List<Object> options) {
        String[] ret = new String[options.size()];
        int index = 0;

        for (Object option : options) {
            ret[index++] = ((HeightOption) option).getLabel();
        }

        return ret;
    }

    public String getLabel() {
        return label;
    }

    public Integer getCentimeters() {
        if (UnitUtils.isMetric()) {
            return this.centimeters;
        }

        // imperial options are converted to centimeters
        int feet2Cm = UnitUtils.feetToCm(this.feet);
        int inches2Cm = UnitUtils.inchesToCm(this.inches);

        return feet2Cm + inches2Cm;
    }

    public Integer getFeet() {
        return feet;
    }

    public Integer getInches() {
        return inches;
    }

}
