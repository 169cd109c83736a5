/*
 * Injects LocalStorage into a VehicleContactView. injectMembers takes an instance from the
 * provider, and the static injectStorage writes it into the view's package-visible storage field.
 */
package com.valrilor.autolist.views.widgets;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.valrilor.autolist.utils.LocalStorage;

public final class VehicleContactView_MembersInjector implements MembersInjector<VehicleContactView> {
  private final Provider<LocalStorage> storageProvider;

  public VehicleContactView_MembersInjector(Provider<LocalStorage> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public void injectMembers(VehicleContactView instance) {
    // The provider is asked again each time a view is injected.
    injectStorage(instance, storageProvider.get());
  }

  public static void injectStorage(VehicleContactView instance, LocalStorage storage) {
    instance.storage = storage;
  }
}
