package com.valrilor.autolist.vehiclevaluation;

import com.valrilor.autolist.utils.LocalStorage;

import unnamed.DependencyProvider;

/**
 * Every get() builds a new manager, so nothing is cached.
 */
public final class VehicleValuationStatusManager_Factory implements DependencyProvider {
  private final DependencyProvider storageProvider;

  private VehicleValuationStatusManager_Factory(DependencyProvider storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public VehicleValuationStatusManager get() {
    // Throws ClassCastException if the provider returns something other than LocalStorage.
    return newInstance((LocalStorage) storageProvider.get());
  }

  public static VehicleValuationStatusManager_Factory create(DependencyProvider storageProvider) {
    return new VehicleValuationStatusManager_Factory(storageProvider);
  }

  public static VehicleValuationStatusManager newInstance(LocalStorage storage) {
    return new VehicleValuationStatusManager(storage);
  }
}
