/*
 * Checks and requests the single permission in Constants.REQUIRED_PERMISSION and turns the
 * system's answer into a PermissionResult. An instance from forActivity can request:
 * requestPermission stores the callback under request code 2 and asks the system, and the activity
 * must later pass its result into onRequestPermissionsResult, which looks the callback up by that
 * code. An instance from forContext can only check whether the permission is granted.
 */
package de.garlania.almerioV2.utils.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import de.garlania.almerioV2.utils.constants.Constants;

public class Permissions {

    private Activity activity;
    private Context context;

    /**
     * Maps request code to callback; it stays null for context-only instances, which makes
     * onRequestPermissionsResult do nothing for them.
     */
    private SparseArray<PermissionCallback> callbacks;

    public static Permissions forActivity(Activity activity) {
        return new Permissions(activity);
    }

    public static Permissions forContext(Context context) {
        return new Permissions(context);
    }

    private Permissions(Activity activity) {
        this.activity = activity;
        this.context = activity;
        callbacks = new SparseArray<>();
    }

    private Permissions(Context context) {
        this.context = context;
    }

    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean hasRequiredPermission() {
        return isGranted(Constants.REQUIRED_PERMISSION);
    }

    // Only possible when created for an activity.
    private void requestPermissions(String[] permissions, int requestCode, PermissionCallback callback) {
        // Without an activity nothing is stored and no request is shown, so the callback is never
        // invoked.
        if (null != activity) {
            callbacks.append(requestCode, callback);
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }

    public void requestPermission(PermissionCallback callback) {
        requestPermissions(new String[]{Constants.REQUIRED_PERMISSION}, 2, callback);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (null != callbacks) {
            PermissionCallback callback = callbacks.get(requestCode);
            // An empty result array fires no callback; only the first entry is read, matching the
            // single permission requested.
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callback.permissionResult(PermissionResult.GRANTED);
                } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    // After a denial, true means the user can still be asked again, giving DENIED;
                    // false is reported as DENIED_NEVER_AKS.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Constants.REQUIRED_PERMISSION)) {
                        callback.permissionResult(PermissionResult.DENIED);
                    } else {
                        callback.permissionResult(PermissionResult.DENIED_NEVER_AKS);
                    }
                }
            }
        }
    }

    public enum PermissionResult {
        GRANTED, DENIED, DENIED_NEVER_AKS
    }

    public interface PermissionCallback {
        void permissionResult(PermissionResult permissionResult);
    }
}
