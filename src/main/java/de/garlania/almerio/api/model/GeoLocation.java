/*
 * A point given by latitude and longitude under those JSON keys. Both are boxed Doubles, so either
 * one is null when it is absent or has not been set.
 */
package de.garlania.almerio.api.model;

import com.google.gson.annotations.SerializedName;

public class GeoLocation {
    @SerializedName("latitude")
    private Double latitude;
    @SerializedName("longitude")
    private Double longitude;

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
