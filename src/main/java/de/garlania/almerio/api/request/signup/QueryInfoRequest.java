/*
 * Gathers device and client details for a signup info query. These are the same seven values the
 * login requests send, but with no credential or code. All of them are fixed at construction and
 * exposed only as a map.
 */
package de.garlania.almerio.api.request.signup;

import android.os.Build;

import java.util.HashMap;
import java.util.Map;

public class QueryInfoRequest {
  private String device_uuid;
  private String getDevice_uuid2;
  private String deviceName;
  private String deviceSystemVersion;
  private String deviceSystem;
  private String clientVersion;

  private String clientName;

  public QueryInfoRequest(final String udid, final String udid2, final String clientVersion) {
    this.device_uuid = udid;
    this.getDevice_uuid2 = udid2;
    this.deviceName = Build.MODEL;
    this.deviceSystemVersion = String.valueOf(Build.VERSION.SDK_INT);
    this.deviceSystem = Build.VERSION.RELEASE;
    this.clientVersion = clientVersion;
    this.clientName = "android";
  }

  /**
   * Returns a fresh map with seven entries each time it is called. Changes the caller makes to the
   * map do not affect this object.
   */
  public Map<String, String> getParams() {
    Map<String, String> params = new HashMap<>();
    params.put("device_uuid", this.device_uuid);
    params.put("device_uuid2", this.getDevice_uuid2);
    params.put("device_name", this.deviceName);
    params.put("device_system", this.deviceSystem);
    params.put("device_system_version", this.deviceSystemVersion);
    params.put("client_version", this.clientVersion);
    params.put("client_name", this.clientName);
    return params;
  }
}
