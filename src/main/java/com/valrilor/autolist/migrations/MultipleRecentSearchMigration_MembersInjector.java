package com.valrilor.autolist.migrations;

import dagger.MembersInjector;

import com.valrilor.autolist.utils.LocalStorage;

public final class MultipleRecentSearchMigration_MembersInjector implements MembersInjector<MultipleRecentSearchMigration> {
  public MultipleRecentSearchMigration_MembersInjector() {}

  /**
   * Sets the storage field directly on an already-constructed migration.
   */
  public static void injectStorage(MultipleRecentSearchMigration instance, LocalStorage storage) {
    instance.storage = storage;
  }
}
