/*
 * A vote as Gson reads it: an id and the same user link set that User and UserMini carry, both
 * read-only.
 */
package de.garlania.almerio.api.model;

import com.google.gson.annotations.SerializedName;

public class Vote {
    @SerializedName("id")
    private String id;
    @SerializedName("_links")
    private UserLinks links;

    public String getId() {
        return id;
    }

    public UserLinks getLinks() {
        return links;
    }
}
