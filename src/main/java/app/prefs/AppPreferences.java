/*
 * Persists the app's per-device state in Android SharedPreferences: the signed-in user, the auth
 * token, the API index, settings, filter choices, one-time UI flags and counters. Each value gets
 * its own preferences file, named after its key. Objects are stored as Gson JSON strings and
 * parsed again on every read, so getters hand back new objects, and a missing entry comes back as
 * null or a default. Several methods chain: saveUser also raises the login-status flag,
 * saveFilterSetting raises the filter-fetched flag, and the has* checks and getMissingProfileField
 * each re-read the stored user.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import de.garlania.almerio.api.model.ApiIndex;
import de.garlania.almerio.api.model.FilterSetting;
import de.garlania.almerio.api.model.Settings;
import de.garlania.almerio.api.model.User;

import com.google.gson.internal.bind.DateTypeAdapter;

import de.garlania.almerio.api.utils.OptionalFieldsPicker;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class AppPreferences {
    /**
     * Each key string is used twice, as the name of its own preferences file and as the single
     * entry key inside that file, so a value is found only when every call uses the same constant
     * for both.
     */
    private static String userPrefKey = "AlmeRio_USER_PREF";
    private static String tokenPrefKey = "AlmeRio_TOKEN_PREF";
    private static String loginStatusPrefKey = "AlmeRio_LOGIN_STATUS_PREF";
    private static String loginFirstTimeKey = "AlmeRio_LOGIN_FIRST_TIME";
    private static String facebookPermissionsKey = "AlmeRio_FACEBOOK_PERMISSIONS_PREF";
    private static String baseUrlKey = "AlmeRio_BASE_URL_PREF";
    private static String appStartKey = "AlmeRio_APP_START";
    private static String optionalFieldsCheckKey = "AlmeRio_OPTIONAL_FIELDS_CHECK";
    private static String apiIndexKey = "AlmeRio_API_INDEX";
    private static String filterDistanceAllKey = "AlmeRio_FILTER_DISTANCE_ALL";
    private static String filterApiFetchCheckKey = "AlmeRio_FILTER_API_FETCH_CHECK";
    private static String filterApiKey = "AlmeRio_FILTER_API";
    private static String filterDistanceKey = "AlmeRio_FILTER_DISTANCE";
    private static String distanceInitializedKey = "AlmeRio_DISTANCE_INITIALIZED";
    private static String reportInstructionKey = "AlmeRio_REPORT_INSTRUCTION";
    private static String settingsKey = "AlmeRio_SETTINGS";
    private static String backgroundKey = "AlmeRio_BACKGROUND";
    private static String swipeTutorialKey = "AlmeRio_SWIPE_TUTORIAL";
    private static String inviteFriendsKey = "AlmeRio_INVITE_FRIENDS";
    private static String yoLimitDateKey = "AlmeRio_YO_LIMIT_DATE";

    /**
     * Kept for the object's lifetime; every method looks up its preferences file through it on
     * each call, and nothing is cached between calls.
     */
    private Context context;

    public AppPreferences(Context ctx) {
        this.context = ctx;
    }

    private void clearFilterApi() {
        // Mode 0 is Context.MODE_PRIVATE. commit writes synchronously, so the entry is removed
        // from disk before the method returns; its boolean result is ignored.
        SharedPreferences pref = this.context.getSharedPreferences(filterApiKey, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.remove(filterApiKey);
        editor.commit();
    }

    private void clearFilterFetchCheck() {
        SharedPreferences pref = this.context.getSharedPreferences(filterApiFetchCheckKey, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.remove(filterApiFetchCheckKey);
        editor.commit();
    }

    private void clearFilterDistance() {
        SharedPreferences pref = this.context.getSharedPreferences(filterDistanceKey, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.remove(filterDistanceKey);
        editor.commit();
    }

    private void clearFilterDistanceAll() {
        SharedPreferences pref = this.context.getSharedPreferences(filterDistanceAllKey, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.remove(filterDistanceAllKey);
        editor.commit();
    }

    private void clearSettings() {
        SharedPreferences pref = this.context.getSharedPreferences(settingsKey, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.remove(settingsKey);
        editor.commit();
    }

    private void clearToken() {
        SharedPreferences pref = this.context.getSharedPreferences(tokenPrefKey, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.remove(tokenPrefKey);
        editor.commit();
    }

    private void clearUser() {
        SharedPreferences pref = this.context.getSharedPreferences(userPrefKey, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.remove(userPrefKey);
        editor.commit();
    }

    /**
     * Called only from saveFilterSetting after the filter JSON is committed, so a true flag means
     * a filter setting was stored; clearFilterFetchCheck resets it.
     */
    private void markFilterFetched() {
        SharedPreferences myPrefs = this.context.getSharedPreferences(filterApiFetchCheckKey, 0);
        SharedPreferences.Editor editor = myPrefs.edit();
        editor.putBoolean(filterApiFetchCheckKey, true);
        editor.commit();
    }

    /**
     * Raised by saveUser on every save and read by isLoggedIn; clearSession does not reset it.
     */
    private void markLoggedIn() {
        SharedPreferences myPrefs = this.context.getSharedPreferences(loginStatusPrefKey, 0);
        SharedPreferences.Editor editor = myPrefs.edit();
        editor.putBoolean(loginStatusPrefKey, true);
        editor.commit();
    }

    /**
     * Reads 0 until incrementAppStart has run once.
     */
    private int getAppStartCount() {
        SharedPreferences pref = this.context.getSharedPreferences(appStartKey, 0);
        return pref.getInt(appStartKey, 0);
    }

    /**
     * Defaults to 0, which getMissingProfileField treats as switched off.
     */
    private int getOptionalFieldsCheckCount() {
        SharedPreferences pref = this.context.getSharedPreferences(optionalFieldsCheckKey, 0);
        return pref.getInt(optionalFieldsCheckKey, 0);
    }

    public Boolean isFilterFetched() {
        SharedPreferences pref = this.context.getSharedPreferences(filterApiFetchCheckKey, 0);
        return pref.getBoolean(filterApiFetchCheckKey, false);
    }

    public Boolean isInviteFriends() {
        SharedPreferences pref = this.context.getSharedPreferences(inviteFriendsKey, 0);
        return pref.getBoolean(inviteFriendsKey, false);
    }

    /**
     * False until markLoginFirstTime stores true; nothing in this class resets it, clearSession
     * included.
     */
    public Boolean isLoginFirstTime() {
        SharedPreferences pref = this.context.getSharedPreferences(loginFirstTimeKey, 0);
        return pref.getBoolean(loginFirstTimeKey, false);
    }

    /**
     * False when no user is stored, otherwise the parsed user's own premium flag.
     */
    public boolean isPremiumUser() {
        User user = this.getUser();
        return user != null && user.isPremium();
    }

    public Boolean isReportInstruction() {
        SharedPreferences pref = this.context.getSharedPreferences(reportInstructionKey, 0);
        // Defaults to true, so the instruction counts as pending until hideReportInstruction
        // stores false.
        return pref.getBoolean(reportInstructionKey, true);

    }

    public Boolean isSwipeTutorialShown() {
        SharedPreferences pref = this.context.getSharedPreferences(swipeTutorialKey, 0);
        return pref.getBoolean(swipeTutorialKey, false);

    }

    public  boolean hasUser() {
        SharedPreferences pref = this.context.getSharedPreferences(userPrefKey, 0);
        // Only checks that a raw JSON string exists; unlike getUser it does not parse it.
        String user = pref.getString(userPrefKey, null);

        return user != null;
    }

    /**
     * Each step commits to a separate file, so the removals do not happen as one unit. Login
     * status, the app-start count, UI flags, base URL, API index and permissions are kept, so
     * isLoggedIn can still return true after this runs.
     */
    public void clearSession() {
        this.clearUser();
        this.clearToken();
        this.clearFilterFetchCheck();
        this.clearFilterDistance();
        this.clearFilterDistanceAll();
        this.clearFilterApi();
        this.clearSettings();
    }

    public void saveApiIndex(ApiIndex index) {
        SharedPreferences pref = this.context.getSharedPreferences(apiIndexKey, 0);
        SharedPreferences.Editor editor = pref.edit();
        // Plain Gson with no date adapter; getApiIndex reads the entry back with the same setup.
        Gson gson = new Gson();
        String inputJson = gson.toJson(index);

        editor.putString(apiIndexKey, inputJson);
        editor.commit();
    }

    /**
     * isBackgroundEnabled reads true until this has stored a value.
     */
    public void setBackgroundEnabled(Boolean checked) {
        SharedPreferences myPrefs = this.context.getSharedPreferences(backgroundKey, 0);
        SharedPreferences.Editor editor = myPrefs.edit();
        editor.putBoolean(backgroundKey, checked);
        editor.commit();
    }

    public void setBaseUrl(String value) {
        SharedPreferences myPrefs = this.context.getSharedPreferences(baseUrlKey, 0);
        SharedPreferences.Editor editor = myPrefs.edit();
        editor.putString(baseUrlKey, value);
        editor.commit();
    }

    public void setFilterDistanceAll(Boolean distance) {
        SharedPreferences myPrefs = this.context.getSharedPreferences(filterDistanceAllKey, 0);
        SharedPreferences.Editor editor = myPrefs.edit();
        editor.putBoolean(filterDistanceAllKey, distance);
        editor.commit();
        editor.apply();
    }

    public void setFilterDistance(Number distance) {
        SharedPreferences myPrefs = this.context.getSharedPreferences(filterDistanceKey, 0);
        SharedPreferences.Editor editor = myPrefs.edit();
        // intValue truncates toward zero, so 12.7 is stored as 12; a null argument fails here,
        // before anything is written.
        editor.putInt(filterDistanceKey, distance.intValue());
        editor.commit();
    }

    public void setDistanceInitialized(Boolean initialized) {
        SharedPreferences myPrefs = this.context.getSharedPreferences(distanceInitializedKey, 0);
        SharedPreferences.Editor editor = myPrefs.edit();
        editor.putBoolean(distanceInitializedKey, initialized);
        editor.commit();
    }

    public void setFacebookPermissions(Set<String> permissions) {
        SharedPreferences myPrefs = this.context.getSharedPreferences(facebookPermissionsKey, 0);
        SharedPreferences.Editor editor = myPrefs.edit();
        editor.putStringSet(facebookPermissionsKey, permissions);
        editor.commit();
    }

    public void saveFilterSetting(FilterSetting filterSetting) {
        SharedPreferences pref = null;
        // A null setting is ignored entirely: neither the JSON entry nor the fetched flag changes.
        if (filterSetting != null) {
            pref = this.context.getSharedPreferences(filterApiKey, 0);
            SharedPreferences.Editor editor = pref.edit();
            Gson gson = new Gson();
            String inputJson = gson.toJson(filterSetting);

            editor.putString(filterApiKey, inputJson);
            editor.commit();

            // Runs only after the JSON commit, so a true isFilterFetched implies the filter entry
            // was written.
            markFilterFetched();
        }
    }

    public void setOptionalFieldsCheck(String number) {
        SharedPreferences pref = this.context.getSharedPreferences(optionalFieldsCheckKey, 0);
        SharedPreferences.Editor editor = pref.edit();

        // Integer.valueOf parses decimal text, so "3" stores 3. Non-numeric text or null throws
        // NumberFormatException before anything is written.
        editor.putInt(optionalFieldsCheckKey, Integer.valueOf(number));
        editor.commit();
    }

    /**
     * Goes through getUser and saveUser, so it rewrites the whole user JSON and raises the
     * login-status flag again.
     */
    public void setPremium(boolean premium) {
        User u = this.getUser();
        u.setPremium(premium);
        this.saveUser(u);
    }

    public void saveSettings(Settings settings) {
        SharedPreferences pref = this.context.getSharedPreferences(settingsKey, 0);
        SharedPreferences.Editor editor = pref.edit();
        Gson gson = new Gson();
        String inputJson = gson.toJson(settings);

        editor.putString(settingsKey, inputJson);
        editor.commit();
    }

    public void saveToken(String token) {
        SharedPreferences pref = this.context.getSharedPreferences(tokenPrefKey, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(tokenPrefKey, token);
        editor.commit();
    }

    // Only on every n-th app start (n = stored optional-fields check value) is a missing field looked for.
    public OptionalFieldsPicker getMissingProfileField() {
        int fieldsCount = getOptionalFieldsCheckCount();
        int appStartCount = getAppStartCount();
        // With no optional-fields check value stored by setOptionalFieldsCheck it reads 0, and no
        // field is looked for. Example: check value 3 looks for a
        // field on app starts 3, 6 and 9, and returns null on starts 4 and 5.
        if (fieldsCount == 0) {
            return null;
        }
        // A count of 0, before incrementAppStart has ever run, gives 0 % n = 0, so a field is
        // looked for then. Count 7 with check value 3 gives 1, and null is returned without
        // reading the user.
        int modCount = appStartCount%fieldsCount;
        OptionalFieldsPicker mField = null;
        if (modCount == 0) {
            // Only four fields are candidates. Each has* call parses the stored user again, and
            // with no stored user all four count as missing.
            List<OptionalFieldsPicker> arrField = new ArrayList<>();
            if (!hasAboutMe()) {
                arrField.add(OptionalFieldsPicker.ABOUT_ME);
            }
            if (!hasJob()) {
                arrField.add(OptionalFieldsPicker.JOB);
            }
            if (!hasBodyType()) {
                arrField.add(OptionalFieldsPicker.BODY_TYPE);
            }
            if (!hasHeight()) {
                arrField.add(OptionalFieldsPicker.HEIGHT);
            }
            // When all four fields are filled the list stays empty and null is returned, the same
            // as on a skipped start.
            if (arrField.size() > 0) {
                mField = OptionalFieldsPicker.pickRandom(arrField);
            }
        }
        return mField;
    }

    public void saveUser(User user) {
        SharedPreferences pref = this.context.getSharedPreferences(userPrefKey, 0);
        SharedPreferences.Editor editor = pref.edit();
        // Dates are written through DateTypeAdapter, and getUser builds the same Gson so that User
        // date fields parse back. Pretty printing only changes whitespace in the stored text.
        Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new DateTypeAdapter()).setPrettyPrinting().create();
        String inputJson = gson.toJson(user);
        editor.putString(userPrefKey, inputJson);
        editor.commit();

        // Saving any user, including through setPremium, marks the session as logged in.
        markLoggedIn();
    }

    public ApiIndex getApiIndex() {
        SharedPreferences pref = this.context.getSharedPreferences(apiIndexKey, 0);
        Gson gson = new Gson();
        String inputJson = pref.getString(apiIndexKey, null);
        // Gson returns null for a null string, so this yields null until saveApiIndex has run.
        return gson.fromJson(inputJson, ApiIndex.class);
    }

    public void saveYoLimitDate(Date date) {
        SharedPreferences pref = this.context.getSharedPreferences(yoLimitDateKey, 0);
        SharedPreferences.Editor editor = pref.edit();
        Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new DateTypeAdapter()).setPrettyPrinting().create();
        // A null date is written as the JSON text null, which getYoLimitDate parses back to null.
        String inputJson = gson.toJson(date);
        editor.putString(yoLimitDateKey, inputJson);
        editor.commit();
    }

    public String getBaseUrl() {
        SharedPreferences pref = this.context.getSharedPreferences(baseUrlKey, 0);
        // Returns an empty string when no base URL was saved.
        return pref.getString(baseUrlKey, "");
    }

    public void markInviteFriends() {
        SharedPreferences pref = this.context.getSharedPreferences(inviteFriendsKey, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(inviteFriendsKey, true);
        editor.commit();
    }

    public Boolean isFilterDistanceAll() {
        SharedPreferences pref = this.context.getSharedPreferences(filterDistanceAllKey, 0);
        return pref.getBoolean(filterDistanceAllKey, false);
    }

    public Number getFilterDistance() {
        SharedPreferences pref = this.context.getSharedPreferences(filterDistanceKey, 0);
        // Stored as an int by setFilterDistance; reads 0 when unset or after clearSession.
        return pref.getInt(filterDistanceKey, 0);
    }

    public void hideReportInstruction() {
        SharedPreferences pref = this.context.getSharedPreferences(reportInstructionKey, 0);
        SharedPreferences.Editor editor = pref.edit();

        editor.putBoolean(reportInstructionKey, false);
        editor.commit();

        editor.apply();
    }

    public Set<String> getFacebookPermissions() {
        SharedPreferences pref = this.context.getSharedPreferences(facebookPermissionsKey, 0);
        // Returns null when nothing was saved.
        return pref.getStringSet(facebookPermissionsKey, null);
    }

    public void markSwipeTutorialShown() {
        SharedPreferences pref = this.context.getSharedPreferences(swipeTutorialKey, 0);
        SharedPreferences.Editor editor = pref.edit();

        editor.putBoolean(swipeTutorialKey, true);
        editor.commit();
    }

    public FilterSetting getFilterSetting() {
        SharedPreferences pref = this.context.getSharedPreferences(filterApiKey, 0);
        Gson gson = new Gson();
        String inputJson = pref.getString(filterApiKey, null);
        // Unlike the other object getters, a missing entry yields a new default FilterSetting
        // instead of null, so callers can use the result directly.
        if (inputJson == null) {
            return new FilterSetting();
        }
        return gson.fromJson(inputJson, FilterSetting.class);
    }

    public void markLoginFirstTime() {
        SharedPreferences pref = this.context.getSharedPreferences(loginFirstTimeKey, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(loginFirstTimeKey, true);
        editor.commit();
    }

    public Settings getSettings() {
        SharedPreferences pref = this.context.getSharedPreferences(settingsKey, 0);
        Gson gson = new Gson();
        String inputJson = pref.getString(settingsKey, null);
        // Null until saveSettings has run, or after clearSession.
        return gson.fromJson(inputJson, Settings.class);
    }

    /**
     * Whether the device's last location fix is not the position stored with the user, so the
     * profiles browse shows were picked for another place. Without a fix or a position it is not.
     */
    public Boolean hasLocationChanged() {
        User user = getUser();
        android.location.Location location = de.garlania.almerioV2.AlmeRioApp.getInstance().getLocation();
        // A missing user, stored position or device fix counts as unchanged, not as changed.
        if (user == null || user.getPosition() == null || location == null) {
            return false;
        }
        // Coordinates are compared exactly as doubles, so any difference counts: equal latitudes
        // with longitudes 13.40500 and 13.40501 return true.
        return location.getLatitude() != user.getPosition().getLatitude()
                || location.getLongitude() != user.getPosition().getLongitude();
    }

    /** In-app notifications are switched off for good (the snooze picker's "forever"). */
    public boolean isNotificationsMuted() {
        Settings settings = getSettings();
        // Each link in the chain is null-checked. Boolean.FALSE.equals treats a null isActiveInApp
        // as not muted, so only an explicit false mutes.
        return settings != null && settings.getNotifications() != null && settings.getNotifications().getMain() != null
                && Boolean.FALSE.equals(settings.getNotifications().getMain().isActiveInApp());
    }

    public String getToken() {
        SharedPreferences pref = this.context.getSharedPreferences(tokenPrefKey, 0);
        // Returns an empty string, not null, when no token is stored.
        return pref.getString(tokenPrefKey, "");
    }

    public User getUser() {
        SharedPreferences pref = this.context.getSharedPreferences(userPrefKey, 0);
        Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new DateTypeAdapter()).setPrettyPrinting().create();
        String inputJson = pref.getString(userPrefKey, null);
        // Null when no user is stored; each call parses a new User from the stored JSON.
        return gson.fromJson(inputJson, User.class);
    }

    public Date getYoLimitDate() {
        SharedPreferences pref = this.context.getSharedPreferences(yoLimitDateKey, 0);
        Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new DateTypeAdapter()).setPrettyPrinting().create();
        String inputJson = pref.getString(yoLimitDateKey, null);
        return gson.fromJson(inputJson, Date.class);
    }

    public  boolean hasAboutMe() {
        User user = this.getUser();
        // Checks only that the info map holds the about_me key, whatever value it maps to.
        return user != null && user.getInfo().containsKey("about_me");
    }

    public boolean isLoggedIn() {
        SharedPreferences myPrefs = this.context.getSharedPreferences(loginStatusPrefKey, 0);
        // Reads the flag that markLoggedIn raises; it is not derived from the stored user or
        // token.
        return myPrefs.getBoolean(loginStatusPrefKey, false);
    }

    public  boolean hasBirthdate() {
        User user = this.getUser();
        return user != null && user.getBirthdate() != null;
    }

    public  boolean hasBodyType() {
        User user = this.getUser();
        return user != null && user.getBodyType() != null;
    }

    public  boolean hasGender() {
        User user = this.getUser();
        return user != null && user.getGender() != null;
    }

    public  boolean hasHeight() {
        User user = this.getUser();
        return user != null && user.getHeight() != null;
    }

    public boolean hasJob() {
        User user = this.getUser();
        return user != null && user.getJob() != null;
    }

    public  boolean hasLookingFor() {
        User user = this.getUser();
        return user != null && user.getLookingFor() != null;
    }

    public  boolean hasNickname() {
        User user = this.getUser();
        return user != null && user.getNickname() != null;
    }

    public  boolean hasPictures() {
        return this.getUser().getPictures().size() > 0;
    }

    public void incrementAppStart() {
        // Reads, adds one, then writes in a separate step, so the count on the first start becomes
        // 1. The log line goes to standard output.
        int newAppStart =  this.getAppStartCount() + 1;
        System.out.println("App start number:" + newAppStart);
        SharedPreferences pref = this.context.getSharedPreferences(appStartKey, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(appStartKey, newAppStart);
        editor.commit();
    }

    public Boolean isBackgroundEnabled() {
        SharedPreferences pref = this.context.getSharedPreferences(backgroundKey, 0);
        return pref.getBoolean(backgroundKey, true);
    }

    /**
     * A confirmation mail can be asked for again while the stored user still offers the
     * confirm-email link.
     */
    public boolean canResendEmail() {
        User user = this.getUser();
        // False when no user is stored or the user carries no links object.
        return user != null && user.getLinks() != null && user.getLinks().getConfirmEmail() != null;
    }

    public  boolean needsProfileCompletion() {
        // With no stored user every check is false, so this returns true. Birthdate is required
        // here but is not among the fields getMissingProfileField offers.
        return !hasNickname() || !hasBirthdate() || !hasGender() || !hasLookingFor();
    }
}
