/*
 * A registered app installation as the API returns it; only its id is read back.
 */
package de.garlania.almerio.api.model;

import com.google.gson.annotations.SerializedName;

public class AppInstance {
    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }
}
