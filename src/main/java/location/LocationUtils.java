package location;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import network.ApiRequest;
import de.garlania.almerio.api.model.GeoLocation;
import de.garlania.almerio.api.model.User;
import de.garlania.almerio.api.request.UserLocationRequest;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.yocutiegoogle.R;

/**
 * Location helper of a screen: the provider and permission checks, one location fix sent to the
 * backend as the user's position, and the location dialogs.
 */
public class LocationUtils {

    /** Request code of the system location settings; the screen passes its result back. */
    public static final int REQUEST_LOCATION_SETTINGS = 1;
    private static final long TIMEOUT_MILLIS = 15000;

    public interface LocationCallback {
        void onLocationFound();

        void onLocationUnavailable();

        void onLocationTimeout();
    }

    /** Answer of {@link #checkLocation}: whether location may be used now. */
    public interface LocationCheck {
        void onChecked(Boolean allowGPS);
    }

    private final Activity activity;
    private LocationCheck pendingCheck;

    public LocationUtils(Activity activity) {
        this.activity = activity;
    }

    public static boolean isProviderEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public static boolean isPermissionGranted(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /** Location can be used: the provider is on and the permission granted. */
    public static boolean isLocationEnabled(Context context) {
        return isProviderEnabled(context) && isPermissionGranted(context);
    }

    /**
     * Tells whether location can be used; when the provider is off the user is asked to turn it
     * on first, and the answer comes after {@link #onLocationEnabled()}.
     */
    public void checkLocation(LocationCheck check) {
        if (isLocationEnabled(activity)) {
            check.onChecked(true);
        } else if (!isProviderEnabled(activity)) {
            pendingCheck = check;
            showEnableLocationDialog((dialog, which) -> {
                pendingCheck = null;
                check.onChecked(false);
            });
        } else {
            check.onChecked(false);
        }
    }

    /** The user came back from the location settings. */
    public void onLocationEnabled() {
        if (pendingCheck != null) {
            LocationCheck check = pendingCheck;
            pendingCheck = null;
            check.onChecked(isLocationEnabled(activity));
        }
    }

    public void openLocationSettings(Bundle options) {
        activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_LOCATION_SETTINGS, options);
    }

    /** Asks to turn location on; "settings" opens the system settings, the other button calls onCancel. */
    public AlertDialog showEnableLocationDialog(DialogInterface.OnClickListener onCancel) {
        return new AlertDialog.Builder(activity)
                .setMessage(R.string.location_disabled_message)
                .setPositiveButton(R.string.button_settings, (dialog, which) -> openLocationSettings(null))
                .setNegativeButton(R.string.button_cancel, onCancel)
                .show();
    }

    public AlertDialog showLocationDisabledDialog(DialogInterface.OnClickListener onCancel) {
        return showEnableLocationDialog(onCancel);
    }

    /** Asks whether browse should show the profiles near the new location. */
    public AlertDialog showRefreshDialog(DialogInterface.OnClickListener onRefresh) {
        return new AlertDialog.Builder(activity)
                .setMessage(R.string.browse_refresh_message)
                .setPositiveButton(R.string.button_yes, onRefresh)
                .setNegativeButton(R.string.button_no, null)
                .show();
    }

    /**
     * Takes one location fix (the last known one, else a fresh one within the timeout) and stores
     * it as the user's position on the backend and in the session.
     */
    public void requestLocation(LocationCallback callback) {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null || !isLocationEnabled(activity)) {
            callback.onLocationUnavailable();
            return;
        }
        String provider = manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        Location last;
        try {
            last = manager.getLastKnownLocation(provider);
        } catch (SecurityException e) {
            callback.onLocationUnavailable();
            return;
        }
        if (last != null) {
            sendLocation(last, callback);
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                manager.removeUpdates(this);
                handler.removeCallbacksAndMessages(null);
                sendLocation(location, callback);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        try {
            manager.requestLocationUpdates(provider, 0, 0, listener, Looper.getMainLooper());
        } catch (SecurityException e) {
            callback.onLocationUnavailable();
            return;
        }
        handler.postDelayed(() -> {
            manager.removeUpdates(listener);
            callback.onLocationTimeout();
        }, TIMEOUT_MILLIS);
    }

    /** Sends the user's position once more, without waiting for the answer. */
    public void requestLocationUpdates() {
        requestLocation(new LocationCallback() {
            @Override
            public void onLocationFound() {
            }

            @Override
            public void onLocationUnavailable() {
            }

            @Override
            public void onLocationTimeout() {
            }
        });
    }

    private void sendLocation(Location location, LocationCallback callback) {
        AlmeRioApp.getInstance().setLocation(location);
        GeoLocation position = new GeoLocation();
        position.setLatitude(location.getLatitude());
        position.setLongitude(location.getLongitude());
        new ApiRequest<User>().execute(AlmeRioApp.getApi().updateLocation(new UserLocationRequest(position)),
                new ApiRequest.ApiCallback<User>() {
                    @Override
                    public void onSuccess(User user) {
                        AlmeRioApp.getSession().saveUser(user);
                        callback.onLocationFound();
                    }
                }, activity);
    }
}
