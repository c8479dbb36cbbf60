package de.garlania.almerio.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * A link whose href is a template (the user's picture and video lists).
 */
public class ApiIndexLinksUser {
    @SerializedName("href")
    private String href;

    public String getHref() {
        return href;
    }
}
