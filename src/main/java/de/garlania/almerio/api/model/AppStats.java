/*
 * App-wide statistics; users is an Integer, so a missing count reads as null, not 0.
 */
package de.garlania.almerio.api.model;

import com.google.gson.annotations.SerializedName;

public class AppStats {
    @SerializedName("users")
    private Integer users;

    public Integer getUsers() {
        return users;
    }
}
