package location;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Asks for the permissions that the camera needs before a picture is taken or a video recorded.
 * The callback runs only once every permission is granted; a refusal leaves it uncalled.
 */
public final class CameraPermissionHelper {

    public interface PermissionCallback {
        void onGranted();
    }

    private CameraPermissionHelper() {
    }

    /** Camera and microphone, for a video. */
    public static void request(Activity activity, PermissionCallback callback) {
        requestAll(activity, callback, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    public static void requestCamera(Activity activity, PermissionCallback callback) {
        requestAll(activity, callback, Manifest.permission.CAMERA);
    }

    /** The system picker hands the chosen picture over, so the gallery needs no permission. */
    public static void requestGallery(Activity activity, PermissionCallback callback) {
        callback.onGranted();
    }

    private static void requestAll(Activity activity, final PermissionCallback callback, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted();
            return;
        }
        // Registered for this one request, so the screen needs no result hook of its own.
        final List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>();
        launcher.add(((ComponentActivity) activity).getActivityResultRegistry().register("camera_permissions",
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    launcher.get(0).unregister();
                    if (!result.isEmpty() && !result.containsValue(false)) {
                        callback.onGranted();
                    }
                }));
        launcher.get(0).launch(missing.toArray(new String[0]));
    }
}
