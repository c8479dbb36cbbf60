/*
 * Boxed integer settings for the AppRate install days, launch times and remind interval used by
 * showInAppReview.
 */
package app.core;

public class RatingOptions {

    public static final Integer OPTION_ZERO = 0;

    public static final Integer OPTION_TWO = 2;

    public static final Integer OPTION_ONE = 1;

}
