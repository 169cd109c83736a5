/*
 * Builds VehicleValuationStatusManager objects from a LocalStorage provider; each get() asks that
 * provider for storage and constructs a new manager through newInstance.
 */
package com.valrilor.autolist.vehiclevaluation;

import com.valrilor.autolist.utils.LocalStorage;

import javax.inject.Provider;

public final class VehicleValuationStatusManager_Factory implements Provider {
  private final Provider storageProvider;

  /**
   * Private, so instances come only from create().
   */
  private VehicleValuationStatusManager_Factory(Provider storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public VehicleValuationStatusManager get() {
    // The cast is needed because the raw Provider returns Object.
    return newInstance((LocalStorage) storageProvider.get());
  }

  public static VehicleValuationStatusManager_Factory create(Provider storageProvider) {
    return new VehicleValuationStatusManager_Factory(storageProvider);
  }

  public static VehicleValuationStatusManager newInstance(LocalStorage storage) {
    return new VehicleValuationStatusManager(storage);
  }
}
