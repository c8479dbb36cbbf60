/*
 * Carries the email and password that Gson serializes under the "_username" and "_password" keys,
 * plus device and client details that are sent separately. The device fields are marked transient
 * so Gson leaves them out of the JSON, and getParams hands them over as a map instead. The device
 * model, OS release and SDK level are read from Build once, in the constructor.
 */
package de.garlania.almerio.api.request;

import android.os.Build;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class EmailLoginRequest {
  @SerializedName("_username") private String username;
  @SerializedName("_password") private String password;

  /**
   * Transient, so these values reach the server only through getParams and never through the
   * serialized body.
   */
  private transient String device_uuid;
  private transient String getDevice_uuid2;
  private transient String deviceName;
  private transient String deviceSystemVersion;
  private transient String deviceSystem;
  private transient String clientVersion;

  private transient String clientName;

  public EmailLoginRequest(final String email, final String password, final String udid, final String getUdid2, final String clientVersion) {
    this.username = email;
    this.password = password;
    this.device_uuid = udid;
    this.getDevice_uuid2 = getUdid2;
    this.deviceName = Build.MODEL;
    // The "version" field holds the numeric API level (for example "30"), while deviceSystem holds
    // the release string.
    this.deviceSystemVersion = String.valueOf(Build.VERSION.SDK_INT);
    this.deviceSystem = Build.VERSION.RELEASE;
    this.clientVersion = clientVersion;
    this.clientName = "android";
  }

  public String getUsername() {
    return username;
  }

  public void setUsername(String username) {
    this.username = username;
  }

  public String getPassword() {
    return password;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  /**
   * Builds a new HashMap on each call, and a null field is kept as an entry with a null value.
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
