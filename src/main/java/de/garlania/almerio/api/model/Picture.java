/*
 * A profile picture: its id, a status string, whether it is the main picture and its links to the
 * image sizes. isMain is boxed, so isIsMain can return null. setIsMain and setLinks allow those
 * two parts to be changed locally.
 */
package de.garlania.almerio.api.model;

import com.google.gson.annotations.SerializedName;

public class Picture {
    @SerializedName("id")
    private String id;
    /**
     * A plain string rather than an enum, so any status value in the JSON is kept as it is.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("is_main")
    private Boolean isMain;
    @SerializedName("_links")
    private PictureLinks links;

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public Boolean isIsMain() {
        return isMain;
    }

    public void setIsMain(Boolean isMain) {
        this.isMain = isMain;
    }

    public PictureLinks getLinks() {
        return links;
    }

    public void setLinks(PictureLinks links) {
        this.links = links;
    }
}
