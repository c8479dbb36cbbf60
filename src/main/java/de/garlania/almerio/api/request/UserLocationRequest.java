/*
 * Body that sends the user's position as a GeoLocation object.
 */
package de.garlania.almerio.api.request;

import de.garlania.almerio.api.model.GeoLocation;

public class UserLocationRequest {
    private GeoLocation position;

    public UserLocationRequest(GeoLocation position) {
        this.position = position;
    }

    public GeoLocation getPosition() {
        return position;
    }

    public void setPosition(GeoLocation position) {
        this.position = position;
    }
}
