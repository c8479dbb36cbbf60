/*
 * Wraps one href string that Gson reads from JSON and that callers may also set, and Video.Links
 * reuses it for its preview link.
 */
package de.garlania.almerio.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * A link: one href.
 */
public class SystemNotificationsLinksSelf {
    @SerializedName("href")
    private String href;

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }
}
