/*
 * Holds one shared boxed Integer constant, FIXED_SIZE, for use in other classes.
 */
package app.core;

public class SizeConstants {

    public static final Integer FIXED_SIZE = 170;
}
