/*
 * Checks location permission, and requests it with the result passed back through a callback. An
 * instance from forContext can only check. An instance from forActivity also holds the Activity
 * and a SparseArray of callbacks keyed by request code, so only it can request. The host Activity
 * must forward its onRequestPermissionsResult to this instance's method, which finds the stored
 * callback and reports the outcome.
 */
package location;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;

public class LocationPermissions {
    public enum PermissionResult {
        GRANTED, DENIED, DENIED_NEVER_AKS
    }

    public interface PermissionCallback {
        void onResult(PermissionResult result);
    }

    private Context context;
    private Activity activity;
    private SparseArray<PermissionCallback> callbacks;

    /**
     * Leaves activity and callbacks null, so requests through this instance do nothing and results
     * are ignored.
     */
    private LocationPermissions(Context context) {
        this.context = context;
    }

    private LocationPermissions(Activity activity) {
        this.activity = activity;
        this.context = activity;
        this.callbacks = new SparseArray<>();
    }

    public static LocationPermissions forContext(Context context) {
        return new LocationPermissions(context);
    }

    public static LocationPermissions forActivity(Activity activity) {
        return new LocationPermissions(activity);
    }

    private boolean isGranted(String permission) {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Either permission is enough, so coarse-only access counts as having location.
     */
    public boolean hasLocationPermission() {
        return isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
                || isGranted(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public void requestLocation(PermissionCallback callback) {
        // Both permissions go into one request with code 2. The result arrays keep this order, so
        // index 0 is fine and index 1 is coarse.
        requestPermissions(new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        }, 2, callback);
    }

    private void requestPermissions(String[] permissions, int requestCode, PermissionCallback callback) {
        if (activity != null) {
            // SparseArray keys are unique, so a second request with the same code replaces the
            // earlier callback.
            callbacks.append(requestCode, callback);
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        if (callbacks != null) {
            PermissionCallback callback = callbacks.get(requestCode);
            // An empty result array, as when the request is interrupted, produces no callback at
            // all.
            if (grantResults.length > 0) {
                // Either the fine or the coarse location permission is enough
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED
                        && grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                    // A callback fires only when both permissions came back as PERMISSION_DENIED.
                    if (grantResults[0] == PackageManager.PERMISSION_DENIED
                            && grantResults[1] == PackageManager.PERMISSION_DENIED) {
                        // The platform returns false from shouldShowRequestPermissionRationale
                        // once the user has chosen not to be asked again. That case maps to
                        // DENIED_NEVER_AKS, while a plain refusal that can still be explained maps
                        // to DENIED.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                                || ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            callback.onResult(PermissionResult.DENIED);
                        } else {
                            callback.onResult(PermissionResult.DENIED_NEVER_AKS);
                        }
                    }
                } else {
                    callback.onResult(PermissionResult.GRANTED);
                }
            }
        }
    }
}
