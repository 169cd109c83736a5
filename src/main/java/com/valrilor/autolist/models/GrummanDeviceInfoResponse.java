/*
 * Pairs a device-info record with a success flag; toString inherits the JSON rendering from
 * BasicGsonObject.
 */
package com.valrilor.autolist.models;

public class GrummanDeviceInfoResponse extends BasicGsonObject {
  public Boolean success;
  public GrummanDeviceInfo device_info;

  public GrummanDeviceInfoResponse(GrummanDeviceInfo device_info, Boolean success) {
    this.success = success;
    this.device_info = device_info;
  }
}
