package com.valrilor.autolist.migrations;

import dagger.MembersInjector;

import com.valrilor.autolist.utils.LocalStorage;

public final class SavedQueryNewApiMigration_MembersInjector implements MembersInjector<SavedQueryNewApiMigration> {
  public SavedQueryNewApiMigration_MembersInjector() {}

  /**
   * Sets the storage field directly on an already-constructed migration.
   */
  public static void injectStorage(SavedQueryNewApiMigration instance, LocalStorage storage) {
    instance.storage = storage;
  }
}
