/*
 * Pairs a User with a minimum Android version string from the same JSON object; Gson fills both
 * and neither has a setter.
 */
package de.garlania.almerio.api.model;

import com.google.gson.annotations.SerializedName;

public class UserCheckin {
    @SerializedName("user")
    private User user;
    @SerializedName("min_android_version")
    private String minAndroidVersion;

    public User getUser() {
        return user;
    }

    public String getMinAndroidVersion() {
        return minAndroidVersion;
    }
}
