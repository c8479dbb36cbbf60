/*
 * Keeps the user's search filter in step between the app session and the backend. applyFilter
 * loads the server filter once, unless the session marks it as fetched, and stores it in the
 * session. It then corrects the distance and age range, sends the filter back if anything changed,
 * and reports through FilterCallback. sendFilter always builds its request from the filter held in
 * the session, so anything that changes the filter must save it to the session before sending, as
 * updateAgeAndSend does. Distances are kept in meters in the filter and in km or miles as the
 * session display distance.
 */
package app.core;

import android.content.Context;

import config.AdConfig;
import de.garlania.almerio.api.model.AgeRange;
import de.garlania.almerio.api.model.AgeRangeType;
import de.garlania.almerio.api.model.FilterSetting;
import de.garlania.almerio.api.model.User;
import de.garlania.almerio.api.model.UserFilterSettingType;
import de.garlania.almerioV2.AlmeRioApp;
import network.ApiCallBuilder;
import events.PictureObserver;
import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

public class FilterUtils {

    private static void saveFilterSetting(Context context, User user, FilterCallback callback) {

        final Observable request = new ApiCallBuilder<>(AlmeRioApp.getApi().getFilterSettings())
                .prepare()
                .toPictureRequest();

        request.subscribe(new PictureObserver<FilterSetting>(context, request) {

            @Override
            public void onResult(FilterSetting result) {
                super.onResult(result);

                AlmeRioApp.getSession().saveFilterSetting(result);

                boolean mustReload = false;

                // Both checks run even when the first already asks for a reload, so distance and
                // age are each corrected.
                if (updateDistanceIfNeeded(result)) {
                    mustReload = true;
                }
                if (updateAgeIfNeeded(result, user)) {
                    mustReload = true;
                }

                if (mustReload) {
                    // Resends the corrected session filter with no context and no callback.
                    sendFilter(null, null);
                }

                // Called without waiting for the resend to finish.
                callback.onApplied();
            }

            @Override
            public void onError(Throwable e) {
                // On failure only the base observer handles the error; neither callback method is
                // called.
                super.onError(e);
            }
        });
    }

    /**
     * Builds the request from the session filter. Age is left out when either bound is missing.
     * Distance is left out when it is disabled or missing.
     */
    private static UserFilterSettingType buildUserFilterType() {

        FilterSetting filterSetting = AlmeRioApp.getSession().getFilterSetting();
        UserFilterSettingType newSetting = new UserFilterSettingType();

        // Distance, at least 1
        if (!AlmeRioApp.getSession().isFilterDistanceAll()) {

            if (filterSetting.getDistance() != null) {

                // The server value is truncated to an int. Example: 0 is sent as 1, and 1500 stays
                // 1500.
                Number distance = filterSetting.getDistance().intValue();
                newSetting.setDistance(distance.intValue() == 0 ? 1 : distance.intValue());
            }
        }
        // Age
        if (filterSetting.getAge() != null && filterSetting.getAge().getTo() != null && filterSetting.getAge().getFrom() != null) {
            AgeRangeType ageRange = new AgeRangeType();
            // Ages pass through float into BigDecimal; whole ages such as 25 convert exactly.
            ageRange.setTo(new BigDecimal(filterSetting.getAge().getTo().floatValue()));
            ageRange.setFrom(new BigDecimal(filterSetting.getAge().getFrom().floatValue()));
            newSetting.setAge(ageRange);
        }
        // Children
        if (filterSetting.isChildren() != null) {
            // Flags are copied only when set, so unset ones stay unset in the request object.
            newSetting.setChildren(filterSetting.isChildren());
        }
        // Activity
        if (filterSetting.isActive() != null) {
            newSetting.setActive(filterSetting.isActive());
        }
        // Smoker
        if (filterSetting.isSmoker() != null) {
            newSetting.setSmoker(filterSetting.isSmoker());
        }

        return newSetting;
    }

    /**
     * Returns the age if it is valid, else 18
     *
     * @param age
     */
    private static int validateAge(Integer age) {

        // Validity is decided by RegistrationValidator, and age must not be null because it is
        // unboxed.
        RegistrationValidator validator = new RegistrationValidator(AlmeRioApp.getContext());

        if (validator.validateAge(age.intValue())) {
            return age.intValue();
        } else {
            return 18;
        }
    }

    /**
     * Loads the filter settings unless the filter was already applied, else skips the action.
     * Distance and age are corrected and sent again where needed.
     *
     * @param user the current user
     */
    public static void applyFilter(User user, Context context, FilterCallback callback) {

        // Once the session marks the filter as fetched, only onSkipped is called and nothing is
        // requested.
        if (!AlmeRioApp.getSession().isFilterFetched()) {
            saveFilterSetting(context, user, callback);
        } else {
            callback.onSkipped();
        }
    }

    /**
     * Sends the stored filter to the backend; a distance of 0 is sent as 1.
     *
     * @param context
     */
    public static void sendFilter(Context context, final SaveCallback callback) {

        final Observable request = new ApiCallBuilder<>(AlmeRioApp.getApi().updateFilterSetting(buildUserFilterType()))
                .prepare()
                .toPictureRequest();

        request.subscribe(new PictureObserver<retrofit2.Response<Void>>(context, request) {

            @Override
            public void onResult(retrofit2.Response<Void> result) {
                super.onResult(result);

                if (callback != null) {
                    callback.onComplete();
                }
            }
        });
    }

    private static void updateAgeRange(Date birthdayDate) {

        if (birthdayDate != null) {

            Calendar c = Calendar.getInstance();
            c.setTime(birthdayDate);

            // Example: age 30 with an offset of 5 gives 25 to 35. Only the lower bound is
            // validated, so if 25 were rejected the range would become 18 to 35.
            Integer age = DateUtils.getAge(c);
            Integer fromAge = age - Integer.valueOf(AdConfig.getInstance().getAgeRangeOffset());
            Integer toAge = age + Integer.valueOf(AdConfig.getInstance().getAgeRangeOffset());

            FilterSetting filterSetting = AlmeRioApp.getSession().getFilterSetting();
            AgeRange ageRange = new AgeRange();
            ageRange.setTo(toAge);
            ageRange.setFrom(validateAge(fromAge));

            filterSetting.setAge(ageRange);
            AlmeRioApp.getSession().saveFilterSetting(filterSetting);
        }
    }

    public static void updateAgeAndSend(Date birthdayDate, Context context, SaveCallback callback) {

        // The session filter must be updated first because sendFilter reads it from there.
        updateAgeRange(birthdayDate);
        sendFilter(context, callback);
    }

    private static void resetDistance() {

        // The configured start distance is in the user's unit. It is converted to meters for the
        // filter, while the session keeps the value in the user's unit.
        Number startDistance = Integer.valueOf(AdConfig.getInstance().getStartDistance());

        FilterSetting filterSetting = AlmeRioApp.getSession().getFilterSetting();
        filterSetting.setDistance(UnitUtils.isMetric() ? UnitUtils.kmToMeters(startDistance.intValue()) : UnitUtils.milesToMeters(startDistance.intValue()));

        AlmeRioApp.getSession().saveFilterSetting(filterSetting);
        AlmeRioApp.getSession().setFilterDistance(startDistance);
    }

    /**
     * Resets the age range around the user's age if the account is new or the range is incomplete
     *
     * @return whether the range was reset
     */
    private static boolean updateAgeIfNeeded(FilterSetting filterSetting, User user) {

        // filterSetting.getAge() itself must be non-null, since only its bounds are checked.
        if (DateUtils.isJustCreated() || filterSetting.getAge().getTo() == null || filterSetting.getAge().getFrom() == null) {
            updateAgeRange(user.getBirthdate());
            return true;
        }

        return false;
    }

    private static  boolean updateDistanceIfNeeded(FilterSetting filterSetting) {

        Number storedDistance = AlmeRioApp.getSession().getFilterDistance();

        // The first branch covers a filter with no server distance (null or 0) and no stored
        // display distance: it resets to the start distance and marks the distance initialized. A
        // new account resets as well. Otherwise a server distance in meters is converted to the
        // display unit; for example, 15000 meters in metric stores 15.0 km.
        if ((filterSetting.getDistance() == null || filterSetting.getDistance().intValue() == 0) && storedDistance.intValue() == 0) {

            resetDistance();
            AlmeRioApp.getSession().setDistanceInitialized(true);

            return true;
        }
        else {

            if (DateUtils.isJustCreated()) {

                resetDistance();
                return true;

            } else if (filterSetting.getDistance() != null) {
                boolean isMetric = UnitUtils.isMetric();
                Float distance = (float) filterSetting.getDistance().intValue();
                double distanceHuman = isMetric ? UnitUtils.metersToKm(distance) : UnitUtils.metersToMiles(distance);

                AlmeRioApp.getSession().setFilterDistance(distanceHuman);

                return false;
            }
            // Without a server distance the stored display distance is kept.
            return false;
        }
    }

    public interface FilterCallback {
        void onApplied();
        void onSkipped();
    }

    public interface SaveCallback {
        void onComplete();
    }
}
