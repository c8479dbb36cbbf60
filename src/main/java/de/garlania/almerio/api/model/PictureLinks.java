/*
 * Links to one picture in four sizes, from mini to large, each a single-link object. Only the
 * small and large links have setters, so only those two can be replaced locally; mini and medium
 * come from the JSON alone. Any size missing from the JSON reads as null.
 */
package de.garlania.almerio.api.model;

import com.google.gson.annotations.SerializedName;

public class PictureLinks {
    @SerializedName("picture_mini")
    private SystemNotificationsLinksSelf pictureMini;
    @SerializedName("picture_small")
    private SystemNotificationsLinksSelf pictureSmall;
    @SerializedName("picture_medium")
    private SystemNotificationsLinksSelf pictureMedium;
    @SerializedName("picture_large")
    private SystemNotificationsLinksSelf pictureLarge;

    public SystemNotificationsLinksSelf getPictureMini() {
        return pictureMini;
    }

    public SystemNotificationsLinksSelf getPictureSmall() {
        return pictureSmall;
    }

    public void setPictureSmall(SystemNotificationsLinksSelf pictureSmall) {
        this.pictureSmall = pictureSmall;
    }

    public SystemNotificationsLinksSelf getPictureMedium() {
        return pictureMedium;
    }

    public SystemNotificationsLinksSelf getPictureLarge() {
        return pictureLarge;
    }

    public void setPictureLarge(SystemNotificationsLinksSelf pictureLarge) {
        this.pictureLarge = pictureLarge;
    }
}
