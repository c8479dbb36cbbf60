/*
 * Turns failed API calls into user-facing reactions: dialogs, a forced logout, the upgrade screen
 * or a retry. Each constructor stores the context, the error and one observer/source pair, then at
 * once caches the HTTP error body that later message lookups parse as JSON. handle() routes by
 * exception type and normalized status, and handleResponse() does the same for a Response. Both
 * send most cases into handleErrorCode, which matches message text against ErrorCode names. Retry
 * buttons in the timeout, server and network dialogs call retry(), which resubscribes through
 * whichever pair was filled. Dialog actions cast the context to Activity.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.google.gson.Gson;

import de.garlania.almerio.api.model.HTTPErrors;
import de.garlania.almerio.api.model.JMSErrors;
import de.garlania.almerio.api.model.JMSErrorsError;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.almerioV2.ui.login.LoginActivity;
import de.garlania.almerioV2.ui.login.ResendEmailActivity;
import de.garlania.almerioV2.ui.profile.PremiumPayActivity;
import de.garlania.yocutiegoogle.R;
import callback.NotificationCallback;
import events.ListObserver;
import events.PictureObserver;
import events.UserObserver;
import io.reactivex.Observable;
import io.reactivex.Single;
import retrofit2.adapter.rxjava2.Result;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;

public class ErrorHandler<T> {

    /**
     * Fallback text shown whenever no code or message can be pulled out of a body.
     */
    private static String defaultMessage = "Unknown Error";

    private Context context;
    private Throwable throwable;

    /**
     * Observer/source pairs for the four call styles. Each constructor fills one pair and leaves
     * the rest null, and retry() picks the first pair whose source is set.
     */
    private PictureObserver<T> retryCall;
    private Observable<T> retryCallback;
    private UserObserver<T> singleCall;
    private Single<T> singleCallback;
    private ListObserver<T> listCall;
    private Observable<Result<T>> listCallback;
    private NotificationCallback<T> pagedCall;
    private Single<Result<T>> pagedCallback;

    /**
     * Error body text cached at construction or by handleResponse. It stays null when the error
     * was not an HttpException and no response body was read.
     */
    private String responseBody;

    public ErrorHandler(PictureObserver<T> call, Observable<T> callback, Context context, Throwable throwable) {
        this.retryCall = call;
        this.retryCallback = callback;
        this.context = context;
        this.throwable = throwable;

        // Read here because a response body stream can be consumed only once; every later lookup
        // reuses the cached string.
        this.readBodyFrom(throwable);
    }

    public ErrorHandler(UserObserver<T> call, Single<T> callback, Context context, Throwable throwable) {
        this.singleCall = call;
        this.singleCallback = callback;
        this.context = context;
        this.throwable = throwable;

        this.readBodyFrom(throwable);
    }

    public ErrorHandler(ListObserver<T> call, Observable<Result<T>> callback, Context context, Throwable throwable) {
        this.listCall = call;
        this.listCallback = callback;
        this.context = context;
        this.throwable = throwable;

        this.readBodyFrom(throwable);
    }

    public ErrorHandler(NotificationCallback<T> call, Single<Result<T>> callback, Context context, Throwable throwable) {
        this.pagedCall = call;
        this.pagedCallback = callback;
        this.context = context;
        this.throwable = throwable;

        this.readBodyFrom(throwable);
    }

    /**
     * Status helpers for callers. Each returns false for any throwable that is not an
     * HttpException, null included.
     */
    public static Boolean isBadRequest(Throwable t) {
        if (t instanceof HttpException) {
            if (((HttpException) t).code() == 400) {
                return true;
            }
        }
        return false;
    }

    public static Boolean isNotFound(Throwable t) {
        if (t instanceof HttpException) {
            if (((HttpException) t).code() == 404) {
                return true;
            }
        }
        return false;
    }

    public static Boolean isTooManyRequests(Throwable t) {
        if (t != null && t instanceof HttpException) {
            if (((HttpException) t).code() == 429) {
                return true;
            }
        }
        return false;
    }

    /**
     * Static so it can parse any body string. It tries, in order, the JMS errors.errorCodes (the
     * first entry, or the default if the list is empty), a top-level JMS message, and then the
     * HTTPErrors shape with error.errorCodes or error.message. Invalid JSON, and an HTTPErrors
     * error with neither field, both end at the default message.
     */
    public static String getErrorMessage(String json, Context context) {

        try {
            // Parsing with JSONObject first makes malformed text throw JSONException, which ends
            // in the default message. Gson then maps the re-serialized JSON.
            JSONObject response = new JSONObject(json);
            Gson gson = new Gson();
            JMSErrors jmsError = gson.fromJson(response.toString(), JMSErrors.class);

            if (jmsError != null && jmsError.getErrors() != null && jmsError.getErrors().getErrorCodes() != null) {

                int count = jmsError.getErrors().getErrorCodes().size();

                if (count > 0) {
                    return jmsError.getErrors().getErrorCodes().get(0);
                } else {
                    return defaultMessage;
                }
            }
            else if (jmsError != null && jmsError.getMessage() != null) {

                // Only this exact server text is replaced by a localized string; any other message
                // is shown as sent.
                if (jmsError.getMessage().equals("Invalid credentials.")) {
                    return context.getResources().getString(R.string.msg_invalid_credentials);
                } else {
                    return jmsError.getMessage();
                }
            }
            else {
                // Neither JMS field was present, so the body is tried against the other error
                // shape.
                HTTPErrors httpError = gson.fromJson(response.toString(), HTTPErrors.class);

                if (httpError != null && httpError.getError() != null) {
                    if (httpError.getError().getErrorCodes() != null && httpError.getError().getErrorCodes().size() > 0) {
                        return httpError.getError().getErrorCodes().get(0);
                    } else if (httpError.getError().getMessage() != null) {
                        return httpError.getError().getMessage();
                    }
                } else {
                    return defaultMessage;
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return defaultMessage;
    }

    public void handle() {

        if (throwable instanceof HttpException) {

            // Every 5xx status collapses to 500, so one case covers them all.
            int statusCode = normalizeStatus(((HttpException) throwable).code());

            switch (statusCode) {
                case 400:
                    // 400 uses the joined child messages, or the body message when there are none.
                    // A non-empty joined result ends in a newline, so it never matches a named code
                    // and is shown as a plain alert.
                    String childMessages = this.getErrorMessages();
                    handleErrorCode(childMessages.isEmpty() ? this.getBodyMessage() : childMessages, context, throwable);
                    break;

                case 401:
                    // An unauthorized response ends the session before sending the user to login.
                    AlmeRioApp.getSession().clearSession();
                    LoginActivity.open(context);
                    break;

                case 403:
                    handleErrorCode(this.getBodyMessage(), context, throwable);
                    break;

                case 404:
                    handleErrorCode(context.getString(R.string.error_404), context, throwable);
                    break;

                case 429:
                    handleErrorCode(this.getBodyMessage(), context, throwable);
                break;

                case 500:
                    showServerError();
                    break;

                default:
                    // Statuses without a case use the exception's own text instead of the body.
                    handleErrorCode(throwable.getMessage(), context, throwable);
                break;
            }
        }
        else if (throwable instanceof SocketTimeoutException) {
            // Timeouts get a retry/exit dialog. A failed host lookup gets the retry/settings
            // dialog.
            showTimeout(context);
        }
        else if (throwable instanceof UnknownHostException) {
            handleNetworkError();
        }
        else {
            // Any other throwable is handled by its message. A null message maps to UNKNOWN and
            // shows the default text.
            handleErrorCode(throwable.getMessage(), context, throwable);
        }
    }

    public void handleResponse(Response response) {
        // Replaces the cached body with this response's error body, so later lookups read this one
        // instead. A null body keeps the earlier value.
        this.readBody(response.errorBody());

        // Only 401 and 5xx are special here; every other status, 400 and 429 included, goes
        // through the body message. For 429 the rate-limit dialog depends on the stored throwable,
        // not on this response's code.
        int statusCode = normalizeStatus(response.code());
        
        switch (statusCode) {
            
            case 401:
                AlmeRioApp.getSession().clearSession();
                LoginActivity.open(context);
                break;

            case 500:
                showServerError();
                break;

            default:
                handleErrorCode(this.getBodyMessage(), context, throwable);
                break;
        }
    }

    public Boolean hasErrorCode(String errorCode, Throwable throwable) {

        // The throwable argument, not the field, decides whether to look. The codes come from the
        // child entries of the cached body.
        if (throwable instanceof HttpException) {
            List<String> errorCodes = this.getChildErrorCodes();

            if (errorCodes != null && errorCodes.contains(errorCode)) {
                return true;
            }
        }

        return false;
    }

    private int normalizeStatus(int status) {

        // Example: 503 gives 500, while 499 and 600 come back unchanged.
        if (status >= 500 && status < 600) {
            return 500;
        }

        return status;
    }

    private void handleNetworkError() {
        showNetworkError();
    }

    private static void handleErrorCode(String errorMessage, Context context, Throwable throwable) {

        // Matching is exact and case-sensitive against the ErrorCode names. Null becomes UNKNOWN
        // and any other text becomes OTHER.
        ErrorCode errorCode = ErrorCode.fromString(errorMessage);

        switch (errorCode) {

            case ACCOUNT_EMAIL_NOT_VERIFIED:
                showEmailNotVerified(context);
                break;

            case USER_LOCKED:
                showLocked(context);
                break;

            case TOO_MANY_YOS_DAY:
                // The daily limit opens the premium screen flagged as limit reached, started for a
                // result with request code 6 and sliding up over the current screen.
                Intent intent = new Intent(context, PremiumPayActivity.class);
                intent.putExtra(PremiumPayActivity.EXTRA_LIMIT_REACHED, true);
                ((Activity) context).startActivityForResult(intent, 6);
                ((Activity) context).overridePendingTransition(R.anim.slide_in_up, R.anim.stay);
                break;

            case TOO_MANY_YOS_SAME_USER:
                showTooManyYosUser(context);
                break;

            case OTHER:
                // Unrecognized text is shown as it is, except that a 429 HttpException gets the
                // general rate-limit dialog instead.
                if (ErrorHandler.isTooManyRequests(throwable)) {
                    showTooManyRequests(context);
                }
                else {
                    DialogParams params = new DialogParams(context, errorMessage);
                    DialogUtils.showAlert(params);
                }
                break;

            case UNKNOWN:
                DialogParams params = new DialogParams(context, defaultMessage);
                DialogUtils.showAlert(params);
                break;
        }
    }

    private static void showTooManyRequests(Context context) {

        DialogParams params = new DialogParams(context, R.string.error_429_general, true);
        DialogUtils.showAlert(params);
    }

    private static void showEmailNotVerified(final Context context) {

        // OK logs out and reopens login. Resend starts the resend screen when the session allows
        // another email; otherwise it explains that one was already sent and then opens login.
        DialogParams params = new DialogParams(context, R.string.confirm_email, R.string.button_ok, R.string.resend_email, false);

        DialogInterface.OnClickListener cancelAction = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                AlmeRioApp.getSession().clearSession();
                LoginActivity.open(context);
            }
        };

        DialogInterface.OnClickListener confirmAction = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                if (!AlmeRioApp.getSession().canResendEmail()) {
                    DialogParams params = new DialogParams(context, R.string.email_sent_already, false);

                    DialogUtils.showAlertWithPositive(params, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            LoginActivity.open(context);
                        }
                    });
                } else {
                    ResendEmailActivity.start(context);
                }
            }
        };

        DialogUtils.showAlertWithButtons(params, cancelAction, confirmAction);
    }

    private static void showLocked(final Context context) {

        // A locked account can only acknowledge, and confirming clears the session and opens
        // login.
        DialogParams params = new DialogParams(context, R.string.locked_account, false);

        DialogInterface.OnClickListener confirmAction = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                AlmeRioApp.getSession().clearSession();
                LoginActivity.open(context);
            }
        };

        DialogUtils.showAlertWithPositive(params, confirmAction);
    }

    private void showTimeout(Context context) {

        // Retry resubscribes the failed call. Exit finishes this activity and the ones below it in
        // the task that share its affinity.
        DialogParams params = new DialogParams(context, R.string.error_timeout, R.string.button_retry, R.string.button_exit, false);

        DialogInterface.OnClickListener retryAction = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                retry();
            }
        };

        DialogInterface.OnClickListener exitAction = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                ((Activity) context).finishAffinity();
            }
        };

        DialogUtils.showAlertWithButtons(params, retryAction, exitAction);
    }

    private static void showTooManyYosUser(Context context) {

        DialogParams params = new DialogParams(context, R.string.error_429_user, true);

        DialogUtils.showAlert(params);
    }

    public void showServerError() {
        // Public so callers can show it directly. It offers the same retry/exit pair as the
        // timeout dialog.
        DialogParams params = new DialogParams(context, R.string.error_500, R.string.button_retry, R.string.button_exit, false);

        DialogInterface.OnClickListener retryAction = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                retry();
            }
        };

        DialogInterface.OnClickListener exitAction = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                ((Activity) context).finishAffinity();
            }
        };

        DialogUtils.showAlertWithButtons(params, retryAction, exitAction);
    }

    public void showNetworkError() {

        DialogParams params = new DialogParams(context, R.string.error_network, R.string.button_retry, R.string.button_settings, false);

        DialogInterface.OnClickListener retryAction = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                retry();
            }
        };

        DialogInterface.OnClickListener exitAction = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                // The dialog is shown again before system settings open, so it is still there to
                // retry from when the user comes back.
                showNetworkError();

                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                ((Activity) ErrorHandler.this.context).startActivityForResult(intent, 0);
            }
        };

        DialogUtils.showAlertWithButtons(params, retryAction, exitAction);
    }

    private void retry() {

        // Sources are checked in a fixed order, and the list pair is used when none of the other
        // three sources is set.
        if (retryCallback != null) {
            retryCall.retry(retryCallback);
        }
        else if (singleCallback != null) {
            singleCall.retry(singleCallback);
        }
        else if (pagedCallback != null) {
            pagedCall.retry(pagedCallback);
        }
        else {
            listCall.retry(listCallback);
        }
    }

    private void readBodyFrom(Throwable t) {

        // Only an HttpException carries a body. A read failure caches an empty string, and for
        // other throwables the field keeps its value.
        if (t instanceof HttpException) {
            ResponseBody body = ((HttpException) t).response().errorBody();

            try {
                responseBody = body.string();
            } catch (IOException e) {
                e.printStackTrace();
                responseBody = "";
            }
        }
    }

    private void readBody(ResponseBody body) {

        if (body != null) {

            try {
                responseBody = body.string();
            } catch (IOException e) {
                e.printStackTrace();
                responseBody = "";
            }
        }
    }

    public String getBodyMessage() {
        // Runs the static parser over the cached body, so it reflects whichever body was read
        // last.
        return getErrorMessage(responseBody, context);
    }

    /**
     *
     * Get the JMS error codes of all children
     *
     * @return the error codes
     */
    public List<String> getChildErrorCodes() {

        // Flattens the errorCodes lists of all child entries in map iteration order, skipping null
        // children and null lists. A parse failure gives an empty list.
        List<String> errors = new ArrayList<>();

        try {
            JSONObject response = new JSONObject(responseBody);
            Gson gson = new Gson();
            JMSErrors jmsError = gson.fromJson(response.toString(), JMSErrors.class);

            if (jmsError != null && jmsError.getErrors() != null && jmsError.getErrors().getChildren() != null) {

                for (Map.Entry<String, JMSErrorsError> child: jmsError.getErrors().getChildren().entrySet()) {

                    if (child.getValue() != null && child.getValue().getErrorCodes() != null) {

                        for (String childError: child.getValue().getErrorCodes()) {
                            errors.add(childError);
                        }
                    }
                }
            }

            return errors;

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return new ArrayList<>();
    }

    /**
     *
     * Get the JMS Errors
     *
     * @return String
     */
    public String getErrorMessages() {

        // Collects each child's error texts, not codes, each followed by a newline. Example: texts
        // a and b give "a\nb\n". No children gives an empty string, while invalid JSON returns the
        // exception's text, which the 400 case then shows as is.
        String message = "";

        try {
            JSONObject response = new JSONObject(responseBody);
            Gson gson = new Gson();
            JMSErrors jmsError = gson.fromJson(response.toString(), JMSErrors.class);

            if (jmsError != null && jmsError.getErrors() != null && jmsError.getErrors().getChildren() != null) {

                for (Map.Entry<String, JMSErrorsError> child : jmsError.getErrors().getChildren().entrySet()) {

                    if (child.getValue() != null && child.getValue().getErrors() != null) {

                        for (String childError : child.getValue().getErrors()) {
                            message += childError + "\n";
                        }
                    }
                }
            }

            return message;

        } catch (JSONException e) {
            e.printStackTrace();
            return e.toString();
        }
    }

    /**
     * Server codes that handleErrorCode reacts to specially. OTHER and UNKNOWN have no text and
     * come only from fromString.
     */
    private enum ErrorCode {

        ACCOUNT_EMAIL_NOT_VERIFIED {
            @Override
            public String getValue() {
                return "ACCOUNT_EMAIL_NOT_VERIFIED";
            }
        },
        USER_LOCKED {
            @Override
            public String getValue() {
                return "USER_LOCKED";
            }
        },
        TOO_MANY_YOS_DAY {
            @Override
            public String getValue() {
                return "TOO_MANY_YOS_DAY";
            }
        },
        TOO_MANY_YOS_SAME_USER {
            @Override
            public String getValue() {
                return "TOO_MANY_YOS_SAME_USER";
            }
        },
        OTHER {
            @Override
            public String getValue() {
                return null;
            }
        },
        UNKNOWN {
            @Override
            public String getValue() {
                return null;
            }
        };

        public abstract String getValue();

        /**
         * Returns the first constant whose value equals the text, OTHER for any other text and
         * UNKNOWN for null.
         */
        public static ErrorCode fromString(String text) {

            if (text != null) {
                if (text.equals(ACCOUNT_EMAIL_NOT_VERIFIED.getValue())) {
                    return ACCOUNT_EMAIL_NOT_VERIFIED;
                }
                if (text.equals(USER_LOCKED.getValue())) {
                    return USER_LOCKED;
                }
                if (text.equals(TOO_MANY_YOS_DAY.getValue())) {
                    return TOO_MANY_YOS_DAY;
                }
                if (text.equals(TOO_MANY_YOS_SAME_USER.getValue())) {
                    return TOO_MANY_YOS_SAME_USER;
                }

                return OTHER;
            }

            return UNKNOWN;
        }
    }
}
