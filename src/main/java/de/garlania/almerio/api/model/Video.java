/*
 * Reads a video as an id plus a "_links" object whose only entry, preview, is an href holder; any
 * step of getLinks().getPreview().getHref() can be null when the JSON lacks it.
 */
package de.garlania.almerio.api.model;

import com.google.gson.annotations.SerializedName;

public class Video {
    @SerializedName("id")
    private String id;
    @SerializedName("_links")
    private Links links;

    public String getId() {
        return id;
    }

    public Links getLinks() {
        return links;
    }

    public static class Links {
        @SerializedName("preview")
        private SystemNotificationsLinksSelf preview;

        public SystemNotificationsLinksSelf getPreview() {
            return preview;
        }
    }
}
