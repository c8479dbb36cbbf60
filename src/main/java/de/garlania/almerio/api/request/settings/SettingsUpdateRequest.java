/*
 * Builds a one-setting JSON body for a settings update and records which setting it is. Every
 * setter replaces both the stored object and the key. Only the last call before getJson counts.
 * Most setters send a flat {name: value} body with a fixed name. Notification settings are nested
 * two levels deep.
 */
package de.garlania.almerio.api.request.settings;

import com.google.gson.JsonObject;

public class SettingsUpdateRequest {
    /**
     * Both fields are transient, so callers must read the body through getJson and not by
     * serializing this object.
     */
    private transient JsonObject mJsonObject;
    private transient String mKey;

    /**
     * Each flat setter uses the same fixed name for the JSON property and the returned key.
     */
    public SettingsUpdateRequest setAdsPrivacy(Boolean value){
        mKey = "personalized_ads";
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(mKey, value);
        mJsonObject = jsonObject;
        return this;
    }

    public SettingsUpdateRequest setAutoStories(Boolean value){
        mKey = "auto_create_stories";
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(mKey, value);
        mJsonObject = jsonObject;
        return this;
    }

    public SettingsUpdateRequest setDistancePrivacy(Boolean value){
        mKey = "show_distance";
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(mKey, value);
        mJsonObject = jsonObject;
        return this;
    }

    public SettingsUpdateRequest setNewsLatter(Boolean value){
        mKey = "newsletter";
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(mKey, value);
        mJsonObject = jsonObject;
        return this;
    }

    // Builds {"notifications": {flagType: {key: value}}}
    public SettingsUpdateRequest setNotificationSettings(Boolean value, String flagType, String key){
        // The stored key is the flag type, not the inner key; for example (true, "new_match",
        // "active") gives getKey "new_match".
        mKey = flagType;
        JsonObject activeObj = new JsonObject();
        activeObj.addProperty(key, value);
        JsonObject typeObj = new JsonObject();
        typeObj.add(flagType, activeObj);
        JsonObject settingsObj = new JsonObject();
        settingsObj.add("notifications", typeObj);
        mJsonObject = settingsObj;
        return this;
    }
    /**
     * The body is {"restrict_age_filter": value}, and a null value is added to the JSON as null.
     */
    public SettingsUpdateRequest setRestriction(Boolean value){
        mKey = "restrict_age_filter";
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(mKey, value);
        mJsonObject = jsonObject;
        return this;
    }

    /**
     * Returns null if no setter has been called.
     */
    public JsonObject getJson(){
        return mJsonObject;
    }
    public String getKey(){
        return mKey;
    }
}
