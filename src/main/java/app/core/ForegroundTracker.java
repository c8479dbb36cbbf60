/*
 * Counts the activities that are started but not yet stopped, to tell when the app as a whole
 * enters or leaves the foreground, and mirrors that into the session's background flag. It must be
 * registered as lifecycle callbacks on the Application to receive events. Only onActivityStarted
 * and onActivityStopped act; the other callbacks are empty.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import de.garlania.almerioV2.AlmeRioApp;

public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * When one activity hands over to another, the next one is started before the previous one is
     * stopped, so the count stays above 0 during the switch.
     */
    private int activityCount = 0;

// ------------------------------------------------------------------
// ActivityLifecycleCallbacks
// ------------------------------------------------------------------

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Only the change from 0 to 1 counts as entering the foreground, which includes the very
        // first launch.
        if (activityCount == 0) {
            Log.d("LIFE_CYCLE", "Foreground");
            AlmeRioApp.getSession().setBackgroundEnabled(false);
            // Marks the activity that brings the app back to the foreground.
            activity.getIntent().putExtra("background", true);
        }
        activityCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The count is decremented before the check, so the last activity to stop brings it to 0
        // and flags the app as in the background.
        activityCount--;
        if (activityCount == 0) {
            Log.d("LIFE_CYCLE", "Background");
            AlmeRioApp.getSession().setBackgroundEnabled(true);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
