/*
 * Builds the JSON body for a profile update, along with the key being changed, through chainable
 * methods. Only the String overload of defaultUpdate adds to an object that already exists. Each
 * of the other methods replaces it with a new object.
 */
package de.garlania.almerio.api.request.profile;

import com.google.gson.JsonObject;

public class ProfileUpdateRequest {

    private transient String mJsonKey;
    private transient JsonObject mJsonObject;

    /**
     * Calls can be chained to add several fields: defaultUpdate("a", "x").defaultUpdate("b", "y")
     * gives {"a": "x", "b": "y"}, and getKey returns "b".
     */
    public ProfileUpdateRequest defaultUpdate(String key, String value){
        mJsonKey = key;
        if(mJsonObject == null){
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(key, value);
            mJsonObject = jsonObject;
        }
        else{
            mJsonObject.addProperty(key, value);
        }
        return this;
    }


    /**
     * Starts a new object, which drops any fields added before.
     */
    public ProfileUpdateRequest flagsUpdate(String key, Boolean value){
        mJsonKey = key;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(key, value);
        mJsonObject = jsonObject;
        return this;
    }

    /**
     * Nests the field as {"info": {key: value}} and drops any earlier fields.
     */
    public ProfileUpdateRequest infoUpdate(String key, String value){
        mJsonKey = key;

        JsonObject jsonObject = new JsonObject();
        JsonObject profile = new JsonObject();
        profile.addProperty(key, value);
        jsonObject.add("info", profile);

        mJsonObject = jsonObject;
        return this;
    }

    /**
     * Unlike the String overload, this one replaces the object; adding ("c", 5) after the chain
     * above leaves only {"c": 5}.
     */
    public ProfileUpdateRequest defaultUpdate(String key, Integer value){
        mJsonKey = key;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(key, value);
        mJsonObject = jsonObject;
        return this;
    }

    /**
     * Returns null until one of the update methods has been called.
     */
    public JsonObject getJson(){
        return mJsonObject;
    }
    public String getKey(){
        return mJsonKey;
    }
}
