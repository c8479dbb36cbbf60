/*
 * Turns the saved filter settings and the user's last position into the string query map for a
 * list request. The map is filled once in the constructor, so it reflects the preferences at that
 * moment. Later changes to the preferences need a new instance. Each optional criterion is left
 * out of the map instead of being sent empty.
 */
package de.garlania.almerio.api.request;

import app.prefs.AppPreferences;

import de.garlania.almerio.api.model.FilterSetting;

import java.util.HashMap;
import java.util.Map;

public class FilterRequest {

    private static String QUANTITY = "quantity";
    private static String DISTANCE = "distance";
    private static String AGE_FROM = "age_from";
    private static String AGE_TO = "age_to";
    private static String ONLY_ACTIVE = "only_active";
    private static String SMOKER = "smoker";
    private static String CHILDREN = "children";
    private static String POSITION_LAT = "position_latitude";
    private static String POSITION_LONG = "position_longitude";

    private Map<String, String> parameters = new HashMap<>();

    public FilterRequest(AppPreferences prefs) {
        FilterSetting filter = prefs.getFilterSetting();

        // The page size is fixed at 30 and is not taken from preferences.
        parameters.put(QUANTITY, "30");

        parameters.put(AGE_FROM, String.valueOf(filter.getAge().getFrom()));
        parameters.put(AGE_TO, String.valueOf(filter.getAge().getTo()));

        // When the distance filter is set to all, the distance key is left out entirely instead of
        // being sent with a value.
        if (!prefs.isFilterDistanceAll()) {
            parameters.put(DISTANCE, String.valueOf(filter.getDistance()));
        }

        // Both coordinates are sent only when a position is stored; with none, neither key
        // appears.
        if (prefs.getUser().getPosition() != null) {
            parameters.put(POSITION_LAT, prefs.getUser().getPosition().getLatitude().toString());
        }

        if (prefs.getUser().getPosition() != null) {
            parameters.put(POSITION_LONG, prefs.getUser().getPosition().getLongitude().toString());
        }

        // These filter flags are tri-state Booleans: null leaves the key out, true sends "1" and
        // false sends "0".
        if (filter.isChildren() != null)
            parameters.put(CHILDREN, filter.isChildren() ? "1" : "0");

        if (filter.isSmoker() != null)
            parameters.put(SMOKER, filter.isSmoker() ? "1" : "0");

        if (filter.isActive() != null)
            parameters.put(ONLY_ACTIVE, filter.isActive() ? "1" : "0");

    }

    /**
     * Returns the live map, so a caller's changes are part of what gets sent.
     */
    public Map<String, String> getParameters() {
        return parameters;
    }
}
