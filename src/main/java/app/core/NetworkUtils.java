/*
 * Checks connectivity and gates work on it. checkNetwork runs the callback at once when a network
 * is connected or connecting. Otherwise it shows a dialog with retry and settings buttons, and
 * that dialog keeps re-checking and re-prompting until a connection is found.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import de.garlania.yocutiegoogle.R;

public final class NetworkUtils {

    /**
     * Returns false when the ConnectivityManager service or the active network info is absent, and
     * true while the network is still connecting as well as when it is connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean isConnected = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            isConnected = (networkInfo != null && networkInfo.isConnectedOrConnecting());
        }
        return isConnected;
    }

    public interface NetworkCallback {
        void onConnected();
    }

    /**
     * Retry calls onConnected if the network has come back, or else recurses to show the dialog
     * again. Settings first re-shows the dialog through checkNetwork and then starts the system
     * settings for result with request code 0, which requires the context to be an Activity.
     */
    public static void checkNetwork(final Context context, final NetworkCallback callback) {
        if (!isNetworkAvailable(context)) {
            DialogUtils.showAlertWithButtons(new DialogParams(context, R.string.error_network, R.string.button_retry, R.string.button_settings, false),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // retry pressed
                            if (isNetworkAvailable(context)) {
                                callback.onConnected();
                            } else {
                                NetworkUtils.checkNetwork(context, callback);
                            }
                        }
                    },
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            NetworkUtils.checkNetwork(context, callback);
                            ((Activity)context).startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
                        }
                    });
        } else {
            callback.onConnected();
        }
    }
}
