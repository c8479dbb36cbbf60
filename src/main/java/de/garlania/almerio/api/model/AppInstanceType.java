package de.garlania.almerio.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * The body that registers this app installation (its push token).
 */
public class AppInstanceType {
    @SerializedName("token")
    private String token;

    public AppInstanceType(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
