package setup;

import android.app.Activity;
import android.os.Bundle;

import app.core.DialogUtils;
import browse.BrowseCallbacks;
import navigation.MainNavigator;

/**
 * One-time setup of the main screen.
 */
public final class ActivitySetup {

    private ActivitySetup() {
    }

    /**
     * A fresh start opens browse; a restored screen keeps the fragment the fragment manager brought
     * back.
     */
    public static void setUp(Activity activity, MainNavigator navigator, BrowseCallbacks callbacks, Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            navigator.showBrowse();
        }
    }

    /** Counts the launch for the rating prompt and shows it once its conditions are met. */
    public static void attach(Activity activity) {
        DialogUtils.showInAppReview(activity);
    }
}
