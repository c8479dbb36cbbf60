/*
 * Decides and opens the next onboarding screen for a logged-in user. The public entry points first
 * make sure settings are in the session through loadSettingsThen, then call routeNextStep.
 * routeNextStep walks an ordered chain of checks and opens the first screen whose condition holds,
 * ending at the main screen. startFlowWithPermissionCheck also forces a settings fetch, applies
 * the user's filter and reloads the user before routing. The skip flags, set before a flow starts,
 * take the location, picture and optional-field steps out of the chain, and a FlowCallback, when
 * given, runs right after the chosen screen is started, not when it closes.
 */
package app.core;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.kaopiz.kprogresshud.KProgressHUD;

import de.garlania.almerio.api.model.Settings;
import de.garlania.almerio.api.model.User;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.almerioV2.ui.login.LocationPermissionActivity;
import de.garlania.almerioV2.ui.main.MainActivity;
import de.garlania.almerioV2.ui.main.SwipeTutorialActivity;
import de.garlania.almerioV2.ui.optional.AboutMeActivity;
import de.garlania.almerioV2.ui.optional.BodyTypeActivity;
import de.garlania.almerioV2.ui.optional.HeightActivity;
import de.garlania.almerioV2.ui.optional.InviteFriendsActivity;
import de.garlania.almerioV2.ui.optional.JobActivity;
import de.garlania.almerioV2.ui.optional.PersonalizedAdsQuestionActivity;
import de.garlania.almerioV2.ui.optional.UploadPictureActivity;
import de.garlania.almerioV2.ui.registration.email.EmailRegistrationActivity;
import de.garlania.yocutiegoogle.R;

import de.garlania.almerio.api.utils.OptionalFieldsPicker;
import network.ApiCallBuilder;
import config.AdConfig;
import io.reactivex.Single;
import network.ApiRequest;
import location.LocationUtils;
import va.SettingsApplier;
import events.UserObserver;

public class OnboardingFlow {

    private final static String LOG_TAG = "ra.x";
    /**
     * The activity that starts each screen and receives the transition animation; nothing here
     * finishes it.
     */
    Activity activity;

    /**
     * Read by unboxing in routeNextStep and handleLocation, so the setters must not be given null.
     */
    private Boolean skipOptionalPages = false;
    private Boolean skipUploadPicture = false;
    private Boolean skipLocation = false;

    public OnboardingFlow(Activity context) {
        this.activity = context;
    }

    /**
     * Uses the cached settings unless forceFetch is true or none are saved; in both cases
     * SettingsApplier runs before the callback. The callback is called only from onSuccess, so
     * after a failed fetch this method never continues the flow.
     */
    private void loadSettingsThen(final FlowCallback callback, Boolean forceFetch) {

        if (AlmeRioApp.getSession().getSettings() != null && !forceFetch) {
            SettingsApplier.apply(AlmeRioApp.getContext());
            callback.onComplete();
        } else {
            new ApiRequest<Settings>().execute(AlmeRioApp.getApi().getSettings(), new ApiRequest.ApiCallback<Settings>() {
                @Override
                public void onSuccess(final Settings s) {
                    AlmeRioApp.getSession().saveSettings(s);
                    SettingsApplier.apply(AlmeRioApp.getContext());
                    Log.d(LOG_TAG, "User settings fetch completed");
                    callback.onComplete();
                }
            }, activity);
        }
    }

    /**
     * The last step of the chain. With permission and provider both on, it shows a loading HUD,
     * asks for a fix and opens main on any outcome: found, timeout or unavailable. With the
     * provider off and location not skipped, it opens the permission screen. Otherwise, for
     * example when permission is missing but the provider is on, it goes straight to main.
     */
    private void handleLocation(final FlowCallback callback) {

        if (LocationUtils.isPermissionGranted(activity) && LocationUtils.isProviderEnabled(activity)) {

            final KProgressHUD hud = DialogUtils.createLoadingHud(activity);

            LocationUtils locationUtils = new LocationUtils(activity);

            locationUtils.requestLocation(new LocationUtils.LocationCallback() {
                @Override
                public void onLocationFound() {
                    hud.dismiss();

                    openMain(callback);
                }

                @Override
                public void onLocationTimeout() {
                    // The timeout result is posted to the UI thread before it touches the HUD, the
                    // toast and the activity start.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hud.dismiss();
                            Toast.makeText(activity, "Edge case: Location get timeout ", Toast.LENGTH_SHORT).show();
                            openMain(callback);
                        }
                    });
                }

                @Override
                public void onLocationUnavailable() {
                    hud.dismiss();
                    Toast.makeText(activity, "Edge case: onLocationUnavailable ", Toast.LENGTH_SHORT).show();
                    openMain(callback);

                }
            });

        } else if (!LocationUtils.isProviderEnabled(activity) && !skipLocation) {
            openLocationPermission(callback);
        } else {
            openMain(callback);
        }

    }

    /**
     * Used when the app already holds a location. It starts updates if the provider is on, then
     * opens main either way.
     */
    private void requestLocation(final FlowCallback callback) {
        if (LocationUtils.isProviderEnabled(activity)) {

            LocationUtils locationUtils = new LocationUtils(activity);
            locationUtils.requestLocationUpdates();

            openMain(callback);
        } else {
            Toast.makeText(activity, "Location not enabled ", Toast.LENGTH_SHORT).show();

            openMain(callback);
        }
    }

    /**
     * The checks run in a fixed order and the first match wins, so moving a branch changes which
     * screen comes first. The known-location branch is third, so once the app has a location it
     * goes to main without reaching the picture, ads, invite or optional-field steps. When no
     * branch matches, or the missing field has no case below, nothing opens and the callback is
     * not called.
     */
    private void routeNextStep(final FlowCallback callback) {

        boolean locationEnabled = LocationUtils.isPermissionGranted(activity);
        OptionalFieldsPicker nextProfileField = AlmeRioApp.getSession().getMissingProfileField();
        AlmeRioApp ycApp = (AlmeRioApp) activity.getApplication();

        if (AlmeRioApp.getSession().isLoggedIn() && AlmeRioApp.getSession().needsProfileCompletion()) {
            openEmailRegistration(callback);
        } else if (!locationEnabled && AlmeRioApp.getSession().isLoggedIn() && !skipLocation) {
            openLocationPermission(callback);
        } else if (ycApp.getLocation() != null) {
            requestLocation(callback);
        } else if (AlmeRioApp.getSession().isLoggedIn() && !AlmeRioApp.getSession().hasPictures() && !skipUploadPicture) {
            // no profile picture yet and the upload step is not skipped

            UploadPictureActivity.start(activity);
            completeStep(callback);
        } else if (shouldShowPersonalizedAdsQuestion()) {

            openPersonalizedAdsQuestion(callback);
        } else if (shouldInviteFriends() && AlmeRioApp.getSession().hasPictures()) {

            openInviteFriends(callback);
        } else if (nextProfileField != null && !skipOptionalPages && AlmeRioApp.getSession().hasPictures()) {

            // Opens one screen for the field the session reports as missing; only one field is
            // handled per pass.
            switch (nextProfileField) {
                case ABOUT_ME:
                    AboutMeActivity.start(activity);
                    completeStep(callback);
                    break;
                case JOB:
                    JobActivity.start(activity);
                    completeStep(callback);
                    break;
                case BODY_TYPE:
                    BodyTypeActivity.start(activity);
                    completeStep(callback);
                    break;
                case HEIGHT:
                    HeightActivity.start(activity);
                    completeStep(callback);
                    break;
            }
        } else if (AlmeRioApp.getSession().isLoggedIn()) {
            handleLocation(callback);
        }
    }

    /**
     * Reloads the current user, saves it and routes with no callback. On error only UserObserver's
     * base handling runs, so the flow does not advance.
     */
    private void fetchUserThenAdvance() {
        Single<User> request = new ApiCallBuilder<User>(AlmeRioApp.getApi().getCurrentUser())
                .prepare()
                .toRequest();

        request.subscribe(new UserObserver<User>(activity, request) {
            @Override
            public void onSuccess(final User u) {
                super.onSuccess(u);
                AlmeRioApp.getSession().saveUser(u);
                advanceFlow();
            }

            @Override
            public void onError(final Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * True while the session's isInviteFriends flag is false and AdConfig enables the invite
     * screen.
     */
    private Boolean shouldInviteFriends() {
        return !AlmeRioApp.getSession().isInviteFriends() && AdConfig.isInviteFriendsEnabled();
    }

    /**
     * Example: GDPR flag true, no stored answer (null) and the question enabled gives true; once
     * an answer of true or false is stored, it gives false. A null GDPR flag counts as false.
     * Settings must already be in the session, which the entry points ensure through
     * loadSettingsThen.
     */
    private Boolean shouldShowPersonalizedAdsQuestion() {
        Boolean isGdprCountry = AlmeRioApp.getSession().getSettings().isGdprCountry();
        Boolean isPersonalizedAds = AlmeRioApp.getSession().getSettings().isPersonalizedAds();
        Boolean adsConfigured = AdConfig.isPersonalizedAdsQuestionEnabled();

        return isGdprCountry != null && isGdprCountry && isPersonalizedAds == null && adsConfigured;
    }

    /**
     * Each open helper starts its screen, applies the slide-in-up animation to it and reports
     * completion at once.
     */
    private void openPersonalizedAdsQuestion(FlowCallback callback) {

        PersonalizedAdsQuestionActivity.start(activity);
        activity.overridePendingTransition(R.anim.slide_in_up, R.anim.stay);
        completeStep(callback);
    }

    private void openInviteFriends(FlowCallback callback) {

        InviteFriendsActivity.start(activity);
        activity.overridePendingTransition(R.anim.slide_in_up, R.anim.stay);
        completeStep(callback);
    }

    private void openLocationPermission(FlowCallback callback) {

        LocationPermissionActivity.start(activity);
        activity.overridePendingTransition(R.anim.slide_in_up, R.anim.stay);
        completeStep(callback);
    }

    private void openEmailRegistration(FlowCallback callback) {

        EmailRegistrationActivity.start(activity);
        activity.overridePendingTransition(R.anim.slide_in_up, R.anim.stay);
        completeStep(callback);
    }

    /**
     * Public so callers can go straight to main. MainActivity starts first and the tutorial
     * second, so the tutorial lies on top; the animation call follows both starts.
     */
    public void openMain(FlowCallback callback) {

        MainActivity.start(activity);
        // Main opens on browse; the first time, the swipe tutorial comes on top of it.
        if (!AlmeRioApp.getSession().isSwipeTutorialShown()) {
            SwipeTutorialActivity.start(activity);
        }
        activity.overridePendingTransition(R.anim.slide_in_up, R.anim.stay);
        completeStep(callback);
    }


    /**
     * Does nothing when logged out. Otherwise it uses the cached settings and routes without a
     * callback.
     */
    public void startFlow() {

        if (AlmeRioApp.getSession().isLoggedIn()) {
            loadSettingsThen(new FlowCallback() {
                @Override
                public void onComplete() {
                    advanceFlow();
                }
            }, false);
        }
    }

    /**
     * Same as startFlow, but the caller's callback is passed to the chosen step.
     */
    public void continueFlow(final FlowCallback callback) {

        if (AlmeRioApp.getSession().isLoggedIn()) {
            loadSettingsThen(new FlowCallback() {
                @Override
                public void onComplete() {
                    advanceFlowThen(callback);
                }
            }, false);
        }
    }

    /**
     * Forces a fresh settings fetch, then applies the filter for the saved user. Whether the
     * filter is applied or skipped, the user is reloaded before routing.
     */
    public void startFlowWithPermissionCheck() {

        if (AlmeRioApp.getSession().isLoggedIn()) {
            loadSettingsThen(new FlowCallback() {
                @Override
                public void onComplete() {
                    FilterUtils.applyFilter(AlmeRioApp.getSession().getUser(), activity, new FilterUtils.FilterCallback() {
                        @Override
                        public void onApplied() {
                            fetchUserThenAdvance();
                        }

                        @Override
                        public void onSkipped() {
                            fetchUserThenAdvance();
                        }
                    });
                }
            }, true);
        }
    }

    private void advanceFlow() {
        routeNextStep(null);
    }

    private void advanceFlowThen(FlowCallback callback) {
        routeNextStep(callback);
    }

    /**
     * The callback is optional; advanceFlow passes null.
     */
    private void completeStep(final FlowCallback callback) {
        if (callback != null) {
            callback.onComplete();
        }
    }

    public void setSkipLocation(Boolean skipLocation) {
        this.skipLocation = skipLocation;
    }

    public void setSkipOptionalPages(Boolean skipOptionalPages) {
        this.skipOptionalPages = skipOptionalPages;
    }

    public void setSkipUploadPicture(Boolean skipUploadPicture) {
        this.skipUploadPicture = skipUploadPicture;
    }

    /**
     * Signals either that a step has started its screen or, in loadSettingsThen, that the settings
     * are ready.
     */
    public interface FlowCallback {
        void onComplete();
    }

}
