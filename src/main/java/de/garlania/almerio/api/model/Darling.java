package de.garlania.almerio.api.model;

import com.google.gson.annotations.SerializedName;
import java.util.Date;

/**
 * A yo from one user to another; matchedAt is set once both have sent one.
 */
public class Darling {
    @SerializedName("id")
    private String id;
    @SerializedName("darling")
    private UserMini darling;
    @SerializedName("matched_at")
    private Date matchedAt;
    @SerializedName("_links")
    private UserLinks links;

    public String getId() {
        return id;
    }

    public UserMini getDarling() {
        return darling;
    }

    public Date getMatchedAt() {
        return matchedAt;
    }

    public UserLinks getLinks() {
        return links;
    }
}
