/*
 * Check-in request that passes all three constructor arguments unchanged to ClientDataRequest.
 */
package de.garlania.almerio.api.request;

public class CheckInRequest extends ClientDataRequest {

    public CheckInRequest(String deviceTokenUUID, String deviceUuid, String clientVersion) {
        super(deviceTokenUUID, deviceUuid, clientVersion);
    }
}
