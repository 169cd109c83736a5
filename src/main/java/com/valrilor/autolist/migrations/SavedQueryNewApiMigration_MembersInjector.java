/*
 * Sets the storage field of a SavedQueryNewApiMigration in one of two ways. injectMembers takes
 * one value from the provider given to the constructor, or a caller can set the field directly
 * with the static injectStorage.
 */
package com.valrilor.autolist.migrations;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.valrilor.autolist.utils.LocalStorage;

public final class SavedQueryNewApiMigration_MembersInjector implements MembersInjector<SavedQueryNewApiMigration> {
  private Provider<LocalStorage> storageProvider;

  /**
   * This constructor leaves storageProvider null, so an instance built with it can only set
   * storage through injectStorage, not injectMembers.
   */
  public SavedQueryNewApiMigration_MembersInjector() {}

  public SavedQueryNewApiMigration_MembersInjector(Provider<LocalStorage> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public void injectMembers(SavedQueryNewApiMigration instance) {
    injectStorage(instance, storageProvider.get());
  }

  public static void injectStorage(SavedQueryNewApiMigration instance, LocalStorage storage) {
    instance.storage = storage;
  }
}
