/*
 * Sets a Migration.Tracker's storage field, the LocalStorage its run-tracking methods read and
 * write.
 */
package com.valrilor.autolist.migrations;

import com.valrilor.autolist.utils.LocalStorage;

public abstract class Migration_Tracker_MembersInjector {
  public static void injectStorage(Migration.Tracker instance, LocalStorage storage) {
    instance.storage = storage;
  }
}
