/*
 * Opens or hides the soft keyboard for an activity through InputMethodManager. openKeyboard and
 * closeKeyboard first ask isActive, while hideKeyboardFromFocus hides without checking, using the
 * focused view's window token.
 */
package app.core;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    public static void openKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        boolean isOpened = imm.isActive();
        if (!isOpened) {
            // toggleSoftInput flips the current keyboard state, so it is only called when isActive
            // reports false.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    public static void closeKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        boolean isOpened = imm.isActive();
        if (isOpened) {
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * With no focused view, a new View that is not attached to any window stands in, and its
     * window token is null.
     */
    public static void hideKeyboardFromFocus(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(
                view.getWindowToken(),
                0);
    }
}
