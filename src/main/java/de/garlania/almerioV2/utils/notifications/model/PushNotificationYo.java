/*
 * Sets the sound, vibration and group of a received-yo notification from the user's new-darling
 * notification settings. Settings can be absent, and then the notification has no sound and no
 * vibration.
 */
package de.garlania.almerioV2.utils.notifications.model;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;

import de.garlania.almerio.api.model.Settings;
import de.garlania.almerioV2.AlmeRioApp;

/**
 * Received-yo notification: posted like a system notification, in its own group, with sound and
 * vibration following the new-darling settings.
 */
public class PushNotificationYo extends PushNotificationSystem {

    @Override
    protected Uri getSound() {
        // Settings can be null before they are loaded, and then there is no custom sound.
        Settings settings = AlmeRioApp.getInstance().getSettings();
        // From Android O on, the notification channel decides the sound, so a sound is only
        // returned on older versions.
        if (settings != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            if (settings.getNotifications().getNewDarling().isSound())
                return Uri.parse("android.resource://" + mContext.getPackageName() + "/2131820545");
        }
        return null;
    }

    @Override
    protected void vibrate() {
        Settings settings = AlmeRioApp.getInstance().getSettings();
        // When the vibrate flag is set, the device vibrates for 500 milliseconds.
        if (settings != null && settings.getNotifications().getNewDarling().isVibrate()) {
            ((Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(500);
        }
    }

    @Override
    public int getNotificationGroupId() {
        // Yo notifications share the YO_GROUP group id instead of the one from the system base
        // class.
        return YO_GROUP;
    }
}
