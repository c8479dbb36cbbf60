package signin;

import android.app.Activity;

/**
 * Stand-in (stubs/) for the Facebook sign-in service, which can't be had here: no account can be
 * chosen, so every sign-in ends as cancelled.
 */
public final class FacebookSignIn {

    public interface Callback {
        void onCancel();
    }

    private FacebookSignIn() {
    }

    public static void signIn(Activity activity, Callback callback) {
        callback.onCancel();
    }
}
