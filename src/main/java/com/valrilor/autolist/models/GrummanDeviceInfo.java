package com.valrilor.autolist.models;

import com.valrilor.autolist.AutoList;

import java.util.TimeZone;

public class GrummanDeviceInfo extends BasicGsonObject {
  public Integer id;
  public String registration_id;
  public Integer user_id;
  public String timezone;
  public Integer app_version_id;

  /**
   * Final, yet still written by Gson, so every payload carries it.
   */
  public final String platform = "android";

  public Integer old_user_id;
  public String old_registration_id;
  public Integer old_app_version_id;
  public String old_timezone;

  public GrummanDeviceInfo() {
  }

  /**
   * Null-safe comparison: two nulls count as equal, a null and a value do not.
   */
  private static boolean equals(Object a, Object b) {
    if (a == null) {
      return b == null;
    } else {
      return a.equals(b);
    }
  }

  /**
   * Replaces last saved copy of this model with current copy.
   */
  public void forgetChanges() {
    // Copies the current values into the old_* snapshot that hasChanges() compares against.
    old_user_id = user_id;
    old_registration_id = registration_id;
    old_app_version_id = app_version_id;
    old_timezone = timezone;
  }

  /**
   * Compares previous and current states of this model to determine if it
   * has changed.
   *
   * @return true if any properties have changed
   */
  public boolean hasChanges() {
    return !equals(old_user_id, user_id) ||
        !equals(old_registration_id, registration_id) ||
        !equals(old_app_version_id, app_version_id) ||
        !equals(old_timezone, timezone);
  }

  /**
   * @return true if this model has an ID assigned to it
   */
  public boolean isPersisted() {
    return id != null;
  }

  /**
   * @return true if this model has enough data to be valid (not that it is
   * valid necessarily)
   */
  public boolean isValid() {
    // Neither id nor timezone is required here.
    return user_id != null && registration_id != null && app_version_id != null;
  }

  public void setAppVersionId() {
    Integer versionId = AutoList.getVersionId();

    // Keeps the previous value when no version id is available.
    if (versionId != null) {
      app_version_id = versionId;
    }
  }

  public void setTimezone() {
    // Stores a zone ID such as "America/New_York", not an offset.
    timezone = TimeZone.getDefault().getID();
  }
}
