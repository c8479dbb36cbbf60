/*
 * Pairs the code from a Google login with device and client details for a map-based request. Apart
 * from the class name it matches FacebookLoginRequest field for field. Build supplies the device
 * model, OS release and SDK level when the object is created.
 */
package de.garlania.almerio.api.request;

import android.os.Build;

import java.util.HashMap;
import java.util.Map;

public class GoogleLoginRequest {
  private String code;
  private String device_uuid;
  private String getDevice_uuid2;
  private String deviceName;
  private String deviceSystemVersion;
  private String deviceSystem;
  private String clientVersion;

  private String clientName;

  public GoogleLoginRequest(final String code, final String udid, final String getUdid2, final String clientVersion) {
    this.code = code;
    this.device_uuid = udid;
    this.getDevice_uuid2 = getUdid2;
    this.deviceName = Build.MODEL;
    this.deviceSystem = Build.VERSION.RELEASE;
    this.deviceSystemVersion = String.valueOf(Build.VERSION.SDK_INT);
    this.clientVersion = clientVersion;
    this.clientName = "android";
  }

  public String getCode() {
    return code;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public String getUdid() {
    return device_uuid;
  }

  public void setUdid(String udid) {
    this.device_uuid = udid;
  }

  /**
   * The caller chooses the key for the code. The device entries are put after it, so they win if
   * that key collides with one of them.
   */
  public Map<String, String> getParams(final String access_token) {
    Map<String, String> params = new HashMap<>();
    params.put(access_token, this.code);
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
