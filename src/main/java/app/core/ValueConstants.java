/*
 * DEFAULT_LIMIT is defined as DEFAULT_COUNT, so both are 5 and always change together.
 */
package app.core;

public class ValueConstants {

    public static final Integer DEFAULT_COUNT = 5;

    public static final Integer DEFAULT_LIMIT = DEFAULT_COUNT;
}
