/*
 * Collects notification snooze settings in one nested map held by the notifications field. Each
 * category setter stores a single key and value under its own fixed category name.
 * setNotifications writes straight into the top level instead.
 */
package de.garlania.almerio.api.request;

import java.util.HashMap;

public class SnoozeSettingRequest {
    /**
     * The only field, so the whole request is this map of category names to their settings.
     */
    HashMap<String, Object> notifications = new HashMap<>();

    /**
     * Wraps one pair in a new map, so each category holds exactly one entry.
     */
    private HashMap<String, Object> setObject(String key, Object value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /**
     * Each call replaces the whole category map; for example setMainSnooze("a", 1) then
     * setMainSnooze("b", 2) leaves main as {b: 2}.
     */
    public void setMainSnooze(String key, Object value) {
        notifications.put("main", setObject(key, value));
    }
    /**
     * Writes at the top level, so a key such as "main" replaces that category's map.
     */
    public void setNotifications(String key, Object value) {
        notifications.put(key, value);
    }
    public void setSystemSnooze(String key, Object value) {
        notifications.put("system", setObject(key, value));
    }

    public void setNewMessageSnooze(String key, Object value) {
        notifications.put("new_message", setObject(key, value));
    }

    public void setStorySnooze(String key, Object value) {
        notifications.put("stories", setObject(key, value));
    }

    public void setNewMatchSnooze(String key, Object value) {
        notifications.put("new_match", setObject(key, value));
    }

    public void setNewDarlingSnooze(String key, Object value) {
        notifications.put("new_darling", setObject(key, value));
    }

}
