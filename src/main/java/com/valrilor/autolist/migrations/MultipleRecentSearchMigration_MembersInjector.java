/*
 * Sets the storage field of a MultipleRecentSearchMigration. injectMembers does nothing here, so a
 * caller must call the static injectStorage itself before the migration reads storage.
 */
package com.valrilor.autolist.migrations;

import dagger.MembersInjector;

import com.valrilor.autolist.utils.LocalStorage;

public final class MultipleRecentSearchMigration_MembersInjector implements MembersInjector<MultipleRecentSearchMigration> {
  public MultipleRecentSearchMigration_MembersInjector() {}

  @Override
  public void injectMembers(MultipleRecentSearchMigration instance) {
    // No storage source is held here; callers use injectStorage directly.
  }

  /**
   * This is the only path in this class that writes the storage field.
   */
  public static void injectStorage(MultipleRecentSearchMigration instance, LocalStorage storage) {
    instance.storage = storage;
  }
}
