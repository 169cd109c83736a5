/*
 * Sets a BodyStyleFilterMigration's storage field to the given LocalStorage, replacing any earlier
 * value.
 */
package com.valrilor.autolist.migrations;

import com.valrilor.autolist.utils.LocalStorage;

public abstract class BodyStyleFilterMigration_MembersInjector {
  public static void injectStorage(BodyStyleFilterMigration instance, LocalStorage storage) {
    instance.storage = storage;
  }
}
