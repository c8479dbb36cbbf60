/*
 * Static helpers for common UI chores: alert dialogs (built directly or from DialogParams),
 * progress HUDs, toasts, HTML-to-Spanned conversion, device identifiers, dp-to-pixel math, a Play
 * Services check, and a rating prompt that hands off to the Play in-app review flow or the Play
 * Store page. showAlert, showAlertWithPositive and showAlertWithButtons all funnel into
 * buildDialog, while showYesNoDialog goes through showDialog; both paths color their buttons with
 * colorYcRed once the dialog is shown. getUniqueId caches its result in a static field, so later
 * calls skip the preference and settings lookups.
 */
package app.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.kaopiz.kprogresshud.KProgressHUD;

import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.yocutiegoogle.R;

import java.util.UUID;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.Task;

import hotchemi.android.rate.AppRate;
import hotchemi.android.rate.OnClickButtonListener;

public class DialogUtils {

    /**
     * Process-wide cache for getUniqueId; null until the first call, and nothing in this class
     * resets it.
     */
    private static String uniqueId = null;

    public static void checkPlayServices(Activity activity) {
        // Request code for the Play Services error dialog, so the activity's onActivityResult sees
        // 1000 when the user returns from it.
        int PLAY_SERVICES_RESOLUTION_REQUEST = 1000;
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(activity);
        // 0 is ConnectionResult.SUCCESS; any other code shows a dialog only when the user can
        // resolve it, and otherwise the method returns silently.
        if (result != 0) {
            if (googleAPI.isUserResolvableError(result)) {
                googleAPI.getErrorDialog(activity, result, PLAY_SERVICES_RESOLUTION_REQUEST).show();
            }
        }
    }

    /**
     * Every plain space becomes &nbsp; before parsing, so the text never wraps at a space. A null
     * value gives an empty spannable.
     */
    public static Spanned fromHtmlNbsp(String value) {
        if (value != null) {
            // Html.fromHtml with a flags argument exists only from API 24 (N); older devices use
            // the single-argument form. Both branches replace spaces the same way.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                String s = value.replace(" ", "&nbsp;");
                return Html.fromHtml(s, 63);
            } else {
                String s = value.replace(" ","&nbsp;" );
                return Html.fromHtml(s);
            }
        } else {
            return new SpannableString("");
        }
    }

    /**
     * Same conversion as fromHtmlNbsp but keeps plain spaces, so the text can wrap normally; null
     * still gives an empty spannable.
     */
    public static Spanned fromHtml(String value) {
        if (value != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                return Html.fromHtml(value, 63);
            } else {
                return Html.fromHtml(value);
            }
        } else {
            return new SpannableString("");
        }
    }

    /**
     * Looks in order at the cached static value, the value stored in private preferences,
     * ANDROID_ID, and finally a random UUID. A newly chosen value is written back, so a later
     * process reuses it. Example: on a fresh install where ANDROID_ID is "abc", "abc" is stored
     * and returned, and every later call returns "abc" without reading settings.
     */
    public static String getUniqueId(Context ctx) {
        if(uniqueId == null) {
            // Shared Preferences are Application Specific and will be removed on Uninstall
            SharedPreferences sharedPrefs = ctx.getSharedPreferences("PREF_UNIQUE_ID", Context.MODE_PRIVATE);
            uniqueId = sharedPrefs.getString("PREF_UNIQUE_ID", null);

            String androidId = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);

            if (uniqueId == null) {
                if (androidId == null) {
                    uniqueId = UUID.randomUUID().toString();
                } else {
                    uniqueId = androidId;
                }

                SharedPreferences.Editor editor = sharedPrefs.edit();
                editor.putString("PREF_UNIQUE_ID", uniqueId);
                // commit writes synchronously, so the id is on disk before the method returns.
                editor.commit();
            }
        }

        return uniqueId;
    }

    /**
     * Uses the same HUD settings as createLoadingHud but does not show it, so the caller must call
     * show(). The label comes from the application context, not the given one.
     */
    public static KProgressHUD createProgressHud(Context context) {
        return KProgressHUD.create(context)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel(AlmeRioApp.getContext().getResources().getString(R.string.please_wait))
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .setGraceTime(300);
    }

    public static String getDeviceId() {

        // Builds a 9-character string: "35" followed by the last digit of the length of each of
        // seven Build fields. Example: a BOARD of length 7 contributes "7", and a BRAND of length
        // 12 contributes "2".
        String m_szDevIDShort =
                "35" + (Build.BOARD.length() % 10)
                + (Build.BRAND.length() % 10)
                + (Build.CPU_ABI.length() % 10)
                + (Build.DEVICE.length() % 10)
                + (Build.MANUFACTURER.length() % 10)
                + (Build.MODEL.length() % 10)
                + (Build.PRODUCT.length() % 10);

        String serial;
        try {
            // SERIAL is read by reflection, and any exception falls back to the literal "serial".
            // Both int hash codes are sign-extended into the high and low 64-bit halves of the
            // UUID, so the same device and serial always give the same string.
            serial = android.os.Build.class.getField("SERIAL").get(null).toString();
            return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
        } catch (Exception e) {
            serial = "serial";
        }

        return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
    }

    /**
     * A view counts as visible only if it is non-null, isShown() is true, and its global visible
     * rectangle overlaps the screen with heightOffset pixels cut off the bottom. Example: on a
     * 1920-pixel-tall screen with an offset of 200, only the top 1720 pixels count.
     */
    public static boolean isViewVisible(View view, int heightOffset) {
        if (view == null) {
            return false;
        }
        if (!view.isShown()) {
            return false;
        }
        final Rect actualPosition = new Rect();
        view.getGlobalVisibleRect(actualPosition);
        final Rect screen = new Rect(0, 0, Resources.getSystem().getDisplayMetrics().widthPixels, Resources.getSystem().getDisplayMetrics().heightPixels - heightOffset);
        return actualPosition.intersect(screen);
    }

    /**
     * The market: scheme is tried first so a store app handles it; if no activity can handle it,
     * the same listing opens through the https URL instead.
     */
    public static void openPlayStore(Activity activityContext) {
        try {
            activityContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=de.garlania.yocutiegoogle")));
        } catch (ActivityNotFoundException e3) {
            activityContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=de.garlania.yocutiegoogle")));
        }
    }

    /**
     * Shows a cancelable dialog whose negative button, labelled button_no, only dismisses it. A
     * null context shows nothing. Unlike buildDialog, this path does not check whether an activity
     * is finishing.
     */
    public static void showDialog(final Context context, int messageResourceId, int positiveButtonTextResourceId, DialogInterface.OnClickListener listener) {
        if(context != null) {
            // Create the builder and set its properties
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(context.getString(messageResourceId));
            builder.setCancelable(true);
            builder.setPositiveButton(context.getText(positiveButtonTextResourceId), listener);
            builder.setNegativeButton(context.getText(R.string.button_no), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });

            // Create the alert and show it
            final AlertDialog alertDialog = builder.create();
            // The dialog's buttons exist only once it is shown, so the color is applied in onShow
            // rather than on the builder.
            alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface arg0) {
                    alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.colorYcRed));
                }
            });
            alertDialog.show();
        }
    }

    /**
     * Show Alert with PositiveButton and NegativeButton
     */
    private static void buildDialog(final DialogParams params, DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {
        if (params.context != null) {
            // Create the builder and set its properties
            AlertDialog.Builder builder = new AlertDialog.Builder(params.context);
            if (params.message != null) builder.setMessage(params.message);
            if (params.title != null) builder.setTitle(params.title);

            if (okListener != null) {
                builder.setPositiveButton(params.context.getString(params.positiveTextRes), okListener);
            } else {
                builder.setPositiveButton(params.context.getString(params.positiveTextRes), null);
            }

            if (cancelListener != null) {
                builder.setNegativeButton(params.context.getString(params.negativeTextRes), cancelListener);
            }

            builder.setCancelable(params.cancelable);

            // Create the alert and show it
            final AlertDialog alertDialog = builder.create();

            alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface arg0) {
                    alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(params.context.getResources().getColor(R.color.colorYcRed));
                    alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(params.context.getResources().getColor(R.color.colorYcRed));
                }
            });

            // Shows the dialog only for an Activity context that is not finishing, since showing a
            // window for a dying activity fails. Any non-Activity context builds the dialog but
            // never shows it.
            if (params.context instanceof Activity && !((Activity) params.context).isFinishing()) {
                alertDialog.show();
            }
        }
    }


    /**
     * Show Alert
     */
    public static void showAlert(final DialogParams params) {
        buildDialog(params, null, null);
    }

    /**
     * Show Alert with PositiveButton
     */
    public static void showAlertWithPositive(final DialogParams params, DialogInterface.OnClickListener okListener) {
        buildDialog(params, okListener, null);
    }

    /**
     * Show Alert with PositiveButton and NegativeButton
     */
    public static void showAlertWithButtons(final DialogParams params, DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {
        buildDialog(params, okListener, cancelListener);
    }

    public static void showYesNoDialog(final Context context, int messageResourceId, DialogInterface.OnClickListener listener) {
        // Labels the positive button with button_yes; the negative button always says button_no
        // and only dismisses.
        showDialog(context, messageResourceId, R.string.button_yes, listener);
    }

    /**
     * Sets the AppRate conditions and records a launch through monitor(), then shows the rating
     * dialog only if those conditions are met. Only the positive button leads on to the Play
     * review flow.
     */
    public static void showInAppReview(Activity activity) {

        if (activity == null) {
            return;
        }

        AppRate.with(activity)
                .setInstallDays(RatingOptions.OPTION_ZERO)
                .setLaunchTimes(RatingOptions.OPTION_TWO)
                .setRemindInterval(RatingOptions.OPTION_ONE)
                .setShowLaterButton(true)
                .setDebug(false)
                .setOnClickButtonListener(new OnClickButtonListener() {
                    @Override
                    public void onClickButton(int rating) {
                        // -1 is DialogInterface.BUTTON_POSITIVE, the button labelled by
                        // setTextRateNow; every other button returns here without any further
                        // action.
                        if (rating != -1) {
                            return;
                        }

                        Analytics.getInstance().logEvent(R.string.event_review_in_app_requested);

                        ReviewManager manager = ReviewManagerFactory.create(activity);
                        Task<ReviewInfo> request = manager.requestReviewFlow();
                        request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
                            @Override
                            public void onComplete(Task<ReviewInfo> task) {
                                // A request that does not succeed falls back to the Play Store
                                // page. Because the complete and failure listeners are both
                                // attached, a failed request is also logged by the failure
                                // listener below.
                                if (task.isSuccessful()) {
                                    ReviewInfo reviewInfo = task.getResult();
                                    Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
                                    flow.addOnFailureListener(new OnFailureListener() {
                                        @Override
                                        public void onFailure(Exception e) {
                                            Log.d("BrowseFragment", "Rating Failed:" + e.getLocalizedMessage());
                                        }
                                    }).addOnCompleteListener(new OnCompleteListener<Void>() {
                                        @Override
                                        public void onComplete(Task<Void> task) {
                                            // Complete listeners fire on success and on failure
                                            // alike, so this event records that the flow ended,
                                            // not that a review was written.
                                            Analytics.getInstance().logEvent(R.string.event_review_in_app_completed);
                                        }
                                    });
                                } else {
                                    DialogUtils.openPlayStore(activity);
                                }
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                Log.d("BrowseFragment", "In-App Request Failed:" + e.getLocalizedMessage());
                            }
                        });
                    }
                })
                .setTitle(R.string.rate_dialog_title)
                .setMessage(R.string.rate_dialog_message)
                .setTextLater(R.string.rate_dialog_cancel)
                .setTextNever(R.string.button_no)
                .setTextRateNow(R.string.button_yes)
                .monitor();

        AppRate.showRateDialogIfMeetsConditions(activity);
    }

    /**
     * The HUD is returned even when it was not shown, so callers can still pass it to dismissHud
     * safely.
     */
    public static KProgressHUD createLoadingHud(Activity activity) {

        KProgressHUD hud = KProgressHUD.create(activity)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel(AlmeRioApp.getContext().getResources().getString(R.string.please_wait))
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .setGraceTime(300);

        if ((activity != null) && !activity.isFinishing()) {
            hud.show();
        }

        return hud;
    }

    public static int dpToPx(int dp) {
        float density = AlmeRioApp.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel. Example: 10 dp at density
        // 2.625 gives 26.25 + 0.5 = 26.75, which becomes 26.
        return (int) ((dp * density) + 0.5f);
    }

    public static void dismissHud(KProgressHUD hud) {
        if (hud != null) {
            hud.dismiss();
        }
    }

    /**
     * Unlike the dialog helpers, there is no null check here; a null context throws when getString
     * is called.
     */
    public static void showToast(Context context, int messageResourceId, boolean longDuration) {
        String message = context.getString(messageResourceId);
        showToastText(context, message, longDuration);
    }

    public static void showToastText(Context context, String message, boolean longDuration) {
        Toast.makeText(context, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

}
