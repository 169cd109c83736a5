/*
 * Builds BadgeManager objects that need a LocalStorage: create wraps the given storage provider in
 * a new factory, and each get asks that provider for storage first.
 */
package com.valrilor.autolist.utils.badges;

import com.valrilor.autolist.utils.LocalStorage;

import javax.inject.Provider;

public final class BadgeManager_Factory implements Provider {
  private final Provider storageProvider;

  private BadgeManager_Factory(Provider storageProvider) {
    this.storageProvider = storageProvider;
  }

  public static BadgeManager_Factory create(Provider storageProvider) {
    return new BadgeManager_Factory(storageProvider);
  }

  public static BadgeManager newInstance(LocalStorage storage) {
    return new BadgeManager(storage);
  }

  @Override
  public BadgeManager get() {
    // The raw provider must yield a LocalStorage, or the cast throws ClassCastException.
    return newInstance((LocalStorage) storageProvider.get());
  }
}
