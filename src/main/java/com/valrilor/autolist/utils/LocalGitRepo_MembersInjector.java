/*
 * Sets the storage and locationUtils fields of a LocalGitRepo directly, one static method per
 * package-visible field.
 */
package com.valrilor.autolist.utils;

import com.valrilor.autolist.utils.location.LocationUtils;

public abstract class LocalGitRepo_MembersInjector {
  public static void injectStorage(LocalGitRepo instance, LocalStorage storage) {
    instance.storage = storage;
  }

  public static void injectLocationUtils(LocalGitRepo instance, LocationUtils locationUtils) {
    instance.locationUtils = locationUtils;
  }
}
