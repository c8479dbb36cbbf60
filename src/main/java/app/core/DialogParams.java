/*
 * Holds the settings for one alert dialog, which DialogUtils.buildDialog consumes. The
 * constructors turn title and message resource ids into strings at once, through the given
 * context. Button labels stay as resource ids and are resolved only when the dialog is built. The
 * positive label defaults to button_ok and the negative to button_cancel unless the five- or
 * six-argument constructors override them; the two-argument constructor always makes the dialog
 * cancelable.
 */
package app.core;

import android.content.Context;

import de.garlania.yocutiegoogle.R;

public class DialogParams {
    /**
     * Stays null unless one of the constructors that take messageTitle is used; buildDialog then
     * skips setTitle.
     */
    String title;
    String message;
    int positiveTextRes;
    /**
     * This initializer runs before every constructor body, so only the constructors that take
     * negativeTextRes change it.
     */
    int negativeTextRes = R.string.button_cancel;
    boolean cancelable;
    /**
     * Public, unlike the other fields; buildDialog shows nothing at all when it is null.
     */
    public Context context;

    public DialogParams(Context context, String message) {
        this.context = context;
        this.message = message;
        positiveTextRes = R.string.button_ok;
        this.cancelable = true;
    }

    public DialogParams(Context context, String message, boolean cancelable) {
        this.context = context;
        this.message = message;
        positiveTextRes = R.string.button_ok;
        this.cancelable = cancelable;
    }

    public DialogParams(Context context, int messageRes, boolean cancelable) {
        this.context = context;
        this.message = resolveString(context, messageRes);
        positiveTextRes = R.string.button_ok;
        this.cancelable = cancelable;
    }

    public DialogParams(Context context, int messageTitle, int messageRes, boolean cancelable) {
        this.context = context;
        this.message = resolveString(context, messageRes);
        this.title = resolveString(context, messageTitle);
        positiveTextRes = R.string.button_ok;
        this.cancelable = cancelable;
    }

    public DialogParams(Context context, int messageRes, int positiveTextRes, int negativeTextRes, boolean cancelable) {
        this.context = context;
        this.message = resolveString(context, messageRes);
        this.positiveTextRes = positiveTextRes;
        this.negativeTextRes = negativeTextRes;
        this.cancelable = cancelable;
    }

    public DialogParams(Context context, int messageTitle, int messageRes, int positiveTextRes, int negativeTextRes, boolean cancelable) {
        this.context = context;
        this.message = resolveString(context, messageRes);
        this.title = resolveString(context, messageTitle);
        this.positiveTextRes = positiveTextRes;
        this.negativeTextRes = negativeTextRes;
        this.cancelable = cancelable;
    }

    /**
     * Returns null instead of throwing when the context is null, so the object can still be built;
     * buildDialog then does nothing with it.
     */
    private String resolveString(Context context, int value) {
        if (context != null) {
            return context.getString(value);
        } else {
            return null;
        }
    }

}
