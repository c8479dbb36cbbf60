package de.garlania.almerioV2.ui.optional;

import android.app.Activity;

import app.core.OnboardingFlow;
import de.garlania.almerio.api.model.User;
import de.garlania.almerio.api.request.profile.ProfileUpdateRequest;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.almerioV2.ui.base.BaseActivity;
import events.PictureObserver;
import io.reactivex.Observable;
import network.ApiCallBuilder;

/**
 * What the onboarding screens share: going on to the next step, and saving one profile field.
 */
final class OnboardingSteps {

    private OnboardingSteps() {
    }

    /**
     * Hands over to OnboardingFlow; the screen closes once the next one has opened. The steps
     * before this one (location, picture) are done with, so the flow doesn't repeat them.
     */
    static void next(final Activity activity, boolean skipOptionalPages) {
        OnboardingFlow flow = new OnboardingFlow(activity);
        flow.setSkipLocation(true);
        flow.setSkipUploadPicture(true);
        flow.setSkipOptionalPages(skipOptionalPages);
        flow.continueFlow(activity::finish);
    }

    /** Sends the field, keeps the returned user in the session and goes on. */
    static void saveProfile(final BaseActivity activity, ProfileUpdateRequest update) {
        activity.showLoading();
        Observable<User> request = new ApiCallBuilder<User>(AlmeRioApp.getApi().updateProfile(update)).prepare().toPictureRequest();
        request.subscribe(new PictureObserver<User>(activity, request) {
            @Override
            public void onResult(User user) {
                activity.hideLoading();
                AlmeRioApp.getSession().saveUser(user);
                next(activity, true);
            }

            @Override
            public void onError(Throwable error) {
                activity.hideLoading();
                super.onError(error);
            }
        });
    }
}
