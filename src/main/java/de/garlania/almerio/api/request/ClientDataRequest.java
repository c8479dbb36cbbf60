/*
 * Builds the device and client fields that several requests send as plain string maps. The three
 * constructor values are kept and later merged with the device model and Android release read from
 * Build at each getParams call. The device_system and client_name values are fixed.
 */
package de.garlania.almerio.api.request;

import android.os.Build;

import java.util.HashMap;
import java.util.Map;

public class ClientDataRequest {
    /**
     * Marked transient, so a JSON serializer such as Gson skips these fields; they reach the
     * server only through getParams.
     */
    private transient String deviceUuid;
    private transient String deviceUuid2;
    private transient String clientVersion;


    public ClientDataRequest(String deviceUuid, String deviceUuid2, String clientVersion) {
        this.deviceUuid = deviceUuid;
        this.deviceUuid2 = deviceUuid2;
        this.clientVersion = clientVersion;
    }

    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("device_uuid", deviceUuid);
        params.put("device_uuid2", deviceUuid2);
        params.put("device_name", Build.MODEL);
        params.put("device_system", "android");
        params.put("device_system_version", Build.VERSION.RELEASE);
        params.put("client_version", clientVersion);
        params.put("client_name", "android");
        return params;
    }

    /**
     * The extra pair goes in first and the client fields are added after it, so a colliding key is
     * overwritten; for example getParams("client_name", "x") still yields "android".
     */
    public Map<String, String> getParams(String key, String value) {
        Map<String, String> params = new HashMap<>();
        params.put(key, value);
        params.putAll(getParams());
        return params;
    }
}
