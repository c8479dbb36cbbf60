/*
 * Turns a failed network call into a user-facing reaction: a dialog, a logout, or a retry. An
 * instance is built from the error, a context and one of four pairs of retry handler and source
 * stream (Observable, Single, or their Result-wrapped forms). The constructor reads the HTTP error
 * body once, and handleError then routes on exception type and status code. Status-specific paths
 * pull a code or messages out of the stored body as JSON, and showErrorForCode picks a dialog from
 * that code. Retry buttons re-subscribe through whichever handler and stream pair the constructor
 * filled.
 */
package de.garlania.almerioV2.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import de.garlania.almerio.api.model.HTTPErrors;
import de.garlania.almerio.api.model.JMSErrors;
import de.garlania.almerio.api.model.JMSErrorsError;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.almerioV2.ui.login.LoginActivity;
import de.garlania.almerioV2.ui.login.ResendEmailActivity;
import de.garlania.almerioV2.utils.rx.ApiObserver;
import de.garlania.almerioV2.utils.rx.ObservableResultRetryHandler;
import de.garlania.almerioV2.utils.rx.SingleResultRetryHandler;
import de.garlania.almerioV2.utils.rx.SingleRetryHandler;
import de.garlania.yocutiegoogle.R;

import io.reactivex.Observable;
import io.reactivex.Single;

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
import retrofit2.adapter.rxjava2.Result;

/**
 * <p>Base Error handler for single and observable (Also results included)</p>
 * <p></p>
 * <p>If the error is a {@code HttpException} the status code decides which dialog is shown to the user.</p>
 */

public class ErrorHandling<T>
{
    /**
     * Fallback text, and also the value getErrorCode returns when no code is found; passed to
     * fromCode it lands in OTHER and is shown as the dialog text.
     */
    private static String defaultErrorMessage = "Unknown Error";
    /**
     * A literal string shown as-is for socket timeouts, not a localized resource.
     */
    private static String timeoutMessage = "Time out";
    private Context context;
    private Throwable error;
    /**
     * Text of the HTTP error body, filled once by the constructor; it stays null when the error is
     * not an HttpException.
     */
    private String responseBody;

    /**
     * Only one of the four handler and stream pairs below is set per instance, by the matching
     * constructor; retry() picks the pair by checking which stream is non-null.
     */
    private ApiObserver<T> observableRetryHandler;
    private Observable<T> observable;

    private SingleRetryHandler<T> singleRetryHandler;
    private Single<T> single;

    private ObservableResultRetryHandler<T> observableResultRetryHandler;
    private Observable<Result<T>> observableResult;

    private SingleResultRetryHandler<T> singleResultRetryHandler;
    private Single<Result<T>> singleResult;

    /**
     * All four constructors store their pair and read the error body immediately, so the body is
     * consumed even if handleError is never called.
     */
    public ErrorHandling(ApiObserver<T> observableRetryHandler, Observable<T> observable, Context context, Throwable error) {
        this.observableRetryHandler = observableRetryHandler;
        this.observable = observable;
        this.context = context;
        this.error = error;
        parseResponseBody(error);
    }

    public ErrorHandling(ObservableResultRetryHandler<T> observableResultRetryHandler, Observable<Result<T>> observableResult, Context context, Throwable error) {
        this.observableResultRetryHandler = observableResultRetryHandler;
        this.observableResult = observableResult;
        this.context = context;
        this.error = error;
        parseResponseBody(error);
    }

    public ErrorHandling(SingleRetryHandler<T> singleRetryHandler, Single<T> single, Context context, Throwable error) {
        this.singleRetryHandler = singleRetryHandler;
        this.single = single;
        this.context = context;
        this.error = error;
        parseResponseBody(error);
    }

    public ErrorHandling(SingleResultRetryHandler<T> singleResultRetryHandler, Single<Result<T>> singleResult, Context context, Throwable error) {
        this.singleResultRetryHandler = singleResultRetryHandler;
        this.singleResult = singleResult;
        this.context = context;
        this.error = error;
        parseResponseBody(error);
    }

    // -------------------------------------------------------------------------------------
    // ----------------------------- Error Codes        ------------------------------------
    // -------------------------------------------------------------------------------------

    public static Boolean isNotFound(Throwable error) {
        // These static checks need no instance; anything that is not an HttpException, null
        // included, gives false.
        if (error instanceof HttpException) {
            HttpException exception = (HttpException) error;
            int statusCode = exception.code();
            if (statusCode == 404) {
                return true;
            }
        }
        return false;
    }

    public static Boolean isBadRequest(Throwable error) {
        // Only the status code is inspected here; the body is not parsed.
        if (error instanceof HttpException) {
            HttpException exception = (HttpException) error;
            int statusCode = exception.code();
            if (statusCode == 400) {
                return true;
            }
        }
        return false;
    }

    public static Boolean isTooManyRequests(Throwable error) {
        if (error instanceof HttpException) {
            HttpException exception = (HttpException) error;
            int statusCode = exception.code();
            // Check for error 429, Too many yos.
            if (statusCode == 429) {
                return true;
            }
        }
        return false;
    }

    // --------------------------------------------------------------------------------------
    // ------------------------- Error Handling -------------------------------------
    // ------------------------------------------------------------------------------------- //

    private void parseResponseBody(Throwable error) {
        // An OkHttp body can be read only once, so its text is kept in a field. On IOException the
        // field is empty.
        if (error instanceof HttpException) {
            // Get the error details from the api response
            ResponseBody responseBody = ((HttpException) error).response().errorBody();
            try {
                this.responseBody = responseBody.string();
            } catch (IOException e) {
                e.printStackTrace();
                this.responseBody = "";
            }
        }
    }

    /**
     * Automatically decide which error gets to which method
     */
    public void handleError() {
        // Example: an HttpException with code 503 is normalized to 500 and gets the retry or exit
        // dialog, while a 403 whose body lists ACCOUNT_EMAIL_NOT_VERIFIED first gets the email
        // dialog.
        if (error instanceof HttpException) {
            // Provide a generic error message, if we don't have a more specific one.
            switch (normalizeStatus(((HttpException) error).code())) {
                // 400 bad request
                case 400:
                    // The joined field messages act as the code; they match no named case, so they
                    // land in OTHER and become the dialog text, which is an empty dialog when the
                    // body lists no messages.
                    showErrorForCode(getServerErrorMessages(), context, error);
                    break;

                // If unauthorized, log the user out.
                case 401:
                    // Logout runs before the login screen starts, and no dialog is shown for this
                    // status.
                    AlmeRioApp.getInstance().logout();
                    LoginActivity.start(context);
                    break;

                // Forbidden, e.g. account email not verified
                case 403:
                    // The first error code in the body is used, so named codes such as USER_LOCKED
                    // or ACCOUNT_EMAIL_NOT_VERIFIED get their own dialogs.
                    showErrorForCode(getErrorCode(), context, error);
                    break;

                // Not found error
                case 404:
                    showErrorForCode(context.getString(R.string.error_404), context, error);
                    break;

                // Too many requests
                case 429:
                    // Same lookup as 403; a code that matches no named case falls to OTHER, where
                    // this 429 status selects the general too-many-requests dialog.
                    showErrorForCode(getErrorCode(), context, error);
                    break;

                // 500 Internal server error
                case 500:
                    // Every 5xx status arrives here after normalizeStatus, and it is the only HTTP
                    // status whose dialog offers a retry.
                    showServerErrorDialog();
                    break;
                default:
                    // Other statuses show the exception's own message; a null message maps to
                    // UNKNOWN and the generic text.
                    showErrorForCode(error.getMessage(), context, error);
                    break;

            }

        } else if (error instanceof SocketTimeoutException) {
            // A timeout shows a plain message with no retry option.
            showTimeout(context);
        } else if (error instanceof UnknownHostException) {
            // An unknown host, such as when the device has no network, gets the dialog that offers
            // retry and a link to settings.
            showNetworkErrorFromCodes();
        } else {
            // For other exceptions the message text is treated as a code, so a non-null message is
            // shown as the dialog text and a null message gets the default text.
            showErrorForCode(error.getMessage(), context, error);
        }
    }

    // ---------------------------------- ErrorCode Handling --------------------------------------

    /**
     * Show the dialog that fits the given error code.
     */
    private static void showErrorForCode(String code, Context context, Throwable throwable) {
        // Static, so this method cannot reach the retry handlers; only the dialogs built by
        // instance methods offer a retry.
        ErrorMessageCases errorMessageCase = ErrorMessageCases.fromCode(code);

        switch (errorMessageCase) {
            case ACCOUNT_EMAIL_NOT_VERIFIED:
                showEmailNotVerified(context);
                break;
            case USER_LOCKED:
                showUserLocked(context);
                break;
            case TOO_MANY_YOS_DAY:
                showTooManyYosDay(context);
                break;

            case TOO_MANY_YOS_SAME_USER:
                showTooManyYosSameUser(context);
                break;

            case OTHER:
                // The throwable decides here because the code text alone cannot tell a 429 from
                // another status.
                if (isTooManyRequests(throwable)) {
                    showTooManyRequests(context);
                } else {
                    // The unmatched code itself becomes the message, for example the joined 400
                    // messages or the raw exception text.
                    DialogUtils.show(new DialogOptions(context, code));
                }
                break;

            case UNKNOWN:
                DialogUtils.show(new DialogOptions(context, defaultErrorMessage));

            default:
                break;
        }
    }

    /**
     * Show the email not verified dialog
     */
    private static void showEmailNotVerified(Context context) {
        // OK logs out and returns to login. The second button opens the resend screen, or, when
        // AlmeRioApp reports that no resend is allowed, shows a notice whose button opens login
        // without logging out.
        DialogUtils.show(new DialogOptions(context, R.string.confirm_email,
                        R.string.button_ok, R.string.resend_email, false),
                new DialogInterface.OnClickListener() {
                    //Ok button
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        AlmeRioApp.getInstance().logout();
                        LoginActivity.start(context);
                    }
                }, new DialogInterface.OnClickListener() {
                    // Resend button
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        // If the email can not be resent,
                        // tell the user it was sent already,
                        // otherwise open the resend email activity.
                        if (!AlmeRioApp.getInstance().canResendEmail()) {
                            DialogUtils.show(new DialogOptions(context,
                                            R.string.email_sent_already, false)
                                    , new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            LoginActivity.start(context);
                                        }
                                    });
                        } else {
                            ResendEmailActivity.start(context);
                        }
                    }
                });
    }

    /**
     * Show the too many requests dialog
     */
    private static void showTooManyRequests(Context context) {
        // The three 429 dialogs differ only in their string resource.
        DialogUtils.show(new DialogOptions(context, R.string.error_429_general, true));
    }

    /**
     * Show the too many yos per day dialog
     */
    private static void showTooManyYosDay(Context context) {
        DialogUtils.show(new DialogOptions(context, R.string.error_429_day, true));
    }

    /**
     * Show the too many yos per user dialog
     */
    private static void showTooManyYosSameUser(Context context) {
        DialogUtils.show(new DialogOptions(context, R.string.error_429_user, true));
    }

    /**
     * Show the user locked dialog
     */
    private static void showUserLocked(Context context) {
        // The single button logs the user out before opening the login screen, so the locked
        // session is not kept.
        DialogUtils.show(new DialogOptions(context, R.string.locked_account, false),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        AlmeRioApp.getInstance().logout();

                        LoginActivity.start(context);
                    }
                });
    }

    /**
     * Show the time out dialog
     */
    private static void showTimeout(Context context) {
        DialogUtils.show(new DialogOptions(context, timeoutMessage));
    }

    // --------------------------- Enables retry on method request after error -------------------

    /**
     * Show the Internal server error dialog
     */
    public void showServerErrorDialog() {
        // Retry re-subscribes the original stream through its handler; exit calls finishAffinity,
        // which requires the context to be an Activity because of the cast.
        DialogUtils.show(new DialogOptions(context, R.string.error_500, R.string.button_retry, R.string.button_exit, false),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        retry();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((Activity) context).finishAffinity();
                    }
                });
    }

    /**
     * Show the network error dialog
     */
    public void showNetworkErrorDialog() {
        // Retry re-subscribes the stream; the settings button first shows this dialog again and
        // then opens the system settings, so the dialog is still there when the user comes back.
        DialogUtils.show(new DialogOptions(context, R.string.error_network, R.string.button_retry, R.string.button_settings, false),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        retry();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showNetworkErrorDialog();
                        ((Activity) context).startActivityForResult(
                                new Intent(android.provider.Settings.ACTION_SETTINGS), 0);
                    }
                });
    }

    // -------------------------------------------------------------------------------------------
    // ---------------------------------- Error Message Handling ------------------------
    // -------------------------------------------------------------------------------------------

    /**
     * Error codes that get their own dialog.
     */
    private enum ErrorMessageCases
    {
        /**
         * Codes are matched against getCode by exact, case-sensitive equals.
         */
        ACCOUNT_EMAIL_NOT_VERIFIED
                {
                    @Override
                    public String getCode() {
                        return "ACCOUNT_EMAIL_NOT_VERIFIED";
                    }
                },
        USER_LOCKED
                {
                    @Override
                    public String getCode() {
                        return "USER_LOCKED";
                    }
                },
        TOO_MANY_YOS_DAY
                {
                    @Override
                    public String getCode() {
                        return "TOO_MANY_YOS_DAY";
                    }
                },
        TOO_MANY_YOS_SAME_USER
                {
                    @Override
                    public String getCode() {
                        return "TOO_MANY_YOS_SAME_USER";
                    }
                },
        /**
         * OTHER and UNKNOWN carry no code of their own: fromCode returns OTHER for any non-null
         * text without a match, and UNKNOWN only for null.
         */
        OTHER
                {
                    @Override
                    public String getCode() {
                        return null;
                    }
                },
        UNKNOWN
                {
                    @Override
                    public String getCode() {
                        return null;
                    }
                };

        public abstract String getCode();

        /**
         * Example: "TOO_MANY_YOS_DAY" gives TOO_MANY_YOS_DAY, while "too_many_yos_day" or an empty
         * string gives OTHER, and null gives UNKNOWN.
         */
        public static ErrorMessageCases fromCode(String code) {

            if (code != null) {
                if (code.equals(ACCOUNT_EMAIL_NOT_VERIFIED.getCode())) {
                    return ACCOUNT_EMAIL_NOT_VERIFIED;
                } else if (code.equals(USER_LOCKED.getCode())) {
                    return USER_LOCKED;
                } else if (code.equals(TOO_MANY_YOS_DAY.getCode())) {
                    return TOO_MANY_YOS_DAY;
                } else if (code.equals(TOO_MANY_YOS_SAME_USER.getCode())) {
                    return TOO_MANY_YOS_SAME_USER;
                } else {
                    return OTHER;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * Get all the errors from the server as String
     */
    public String getServerErrorMessages() {
        // The JSONObject parse rejects malformed text; Gson then maps the re-serialized JSON. On
        // malformed JSON the exception text is returned, and the 400 path shows it as the dialog
        // message.
        try {
            // Parse the Json into an Object
            JSONObject jsonErrorObject = new JSONObject(responseBody);

            // Map the json to a JMSErrors object
            JMSErrors jmsErrors = new com.google.gson.Gson().
                    fromJson(jsonErrorObject.toString(), JMSErrors.class);

            String errors = "";

            // Loop through all the fields and Concat the messages
            if (jmsErrors != null
                    && jmsErrors.getErrors() != null
                    && jmsErrors.getErrors().getChildren() != null) {
                for (Map.Entry<String, JMSErrorsError> child :
                        jmsErrors.getErrors().getChildren().entrySet()) {
                    if (child.getValue() != null && child.getValue().getErrors() != null) {
                        for (String error : child.getValue().getErrors()) {
                            // Each message gets a trailing newline. Example: children email [a]
                            // and password [b, c] give "a\nb\nc\n", in the map's iteration order.
                            errors = errors + error + "\n";
                        }
                    }
                }
            }
            return errors;
        } catch (JSONException e) {
            e.printStackTrace();
            return e.toString();
        }
    }

    /**
     * Get the 403 error and 429 code
     */
    public String getErrorCode() {
        // Tries the JMS shape first, taking the first of errors.errorCodes or else the top-level
        // message, and then the HTTP shape's error.errorCodes. When nothing is found, or the JSON
        // is malformed, it returns defaultErrorMessage.
        try {

            JSONObject jsonErrorObject = new JSONObject(responseBody);
            JMSErrors jmsErrors = new com.google.gson.Gson().
                    fromJson(jsonErrorObject.toString(), JMSErrors.class);

            if (jmsErrors != null
                    && jmsErrors.getErrors() != null
                    && jmsErrors.getErrors().getErrorCodes() != null) {
                // A present but empty code list returns the fallback here, without consulting the
                // message or the HTTP shape.
                return jmsErrors.getErrors().getErrorCodes().size() > 0
                        ? jmsErrors.getErrors().getErrorCodes().get(0)
                        : defaultErrorMessage;
            } else if (jmsErrors != null
                    && jmsErrors.getMessage() != null) {
                return jmsErrors.getMessage();
            }

            HTTPErrors httpErrors = new com.google.gson.Gson().
                    fromJson(jsonErrorObject.toString(), HTTPErrors.class);

            if (httpErrors != null
                    && httpErrors.getError() != null
                    && httpErrors.getError().getErrorCodes() != null) {
                return httpErrors.getError().getErrorCodes().size() > 0
                        ? httpErrors.getError().getErrorCodes().get(0)
                        : defaultErrorMessage;
            }

            return defaultErrorMessage;
        } catch (JSONException e) {
            e.printStackTrace();
            return defaultErrorMessage;
        }
    }

    /**
     * Get all the error codes from the server as a List
     */
    public List<String> getChildErrorCodes() {
        // Collects the codes of every child into one flat list with duplicates kept; malformed
        // JSON or no children give an empty list.
        try {

            JSONObject jsonErrorObject = new JSONObject(responseBody);
            JMSErrors jmsErrors = new com.google.gson.Gson().
                    fromJson(jsonErrorObject.toString(), JMSErrors.class);

            List<String> errorCodes = new ArrayList<>();

            if (jmsErrors != null
                    && jmsErrors.getErrors() != null
                    && jmsErrors.getErrors().getChildren() != null) {
                for (Map.Entry<String, JMSErrorsError> children :
                        jmsErrors.getErrors().getChildren().entrySet()) {

                    if (children.getValue() != null && children.getValue().getErrorCodes() != null) {
                        for (String code : children.getValue().getErrorCodes()) {
                            errorCodes.add(code);
                        }
                    }
                }
            }

            return errorCodes;
        } catch (JSONException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * Handle an unknown host error with the network error dialog.
     */
    private void showNetworkErrorFromCodes() {
        // Wrapper that sends the unknown-host case to the network dialog.
        showNetworkErrorDialog();
    }

    /**
     * Map every status code from 500 to 599 to 500, leave all others as they are.
     */
    private int normalizeStatus(int statusCode) {
        // Example: 502 and 599 both become 500, while 600 stays 600 and reaches the default branch
        // of handleError.
        if (statusCode >= 500 && statusCode < 600) {
            return 500;
        }
        return statusCode;
    }

    /**
     * Check if an error has a certain error code
     */
    public Boolean hasErrorCode(String code, Throwable error) {
        // Looks only at the per-child codes, not at the errors.errorCodes list that getErrorCode
        // reads; errors that are not HTTP errors return false without parsing.
        if (error instanceof HttpException) {
            List<String> errorCodes = getChildErrorCodes();

            if (errorCodes != null) {
                if (errorCodes.contains(code)) {
                    return true;
                }
            }
        }

        return false;
    }

    // --------------------------------------------------------------------------------------//
    // -----------------------------Retry Methods----------------------------------------------//
    //----------------------------------------------------------------------------------------//

    private void retry() {
        // Single Data
        if (single != null) {
            // Each constructor sets only one stream, so just one branch applies; the order of
            // checks matters only if fields were set some other way.
            singleRetryHandler.retry(single);
        }
        // Observable Data
        else if (observable != null) {
            observableRetryHandler.retry(observable);
        }
        // Observable Result Data
        else if (observableResult != null) {
            observableResultRetryHandler.retry(observableResult);
        }
        // Single Result Data
        else {
            singleResultRetryHandler.retry(singleResult);
        }
    }


}
