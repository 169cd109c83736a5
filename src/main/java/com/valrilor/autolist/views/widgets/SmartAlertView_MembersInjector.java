/*
 * Supplies a SmartAlertView's dependencies. injectMembers fetches a UserManager and a LocalStorage
 * from its providers and writes them into the view's fields through the static helpers. The fields
 * are protected, and this class is in the same package, so it can assign them directly.
 */
package com.valrilor.autolist.views.widgets;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.valrilor.autolist.utils.LocalStorage;
import com.valrilor.autolist.utils.UserManager;

public final class SmartAlertView_MembersInjector implements MembersInjector<SmartAlertView> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<LocalStorage> storageProvider;

  public SmartAlertView_MembersInjector(Provider<UserManager> userManagerProvider,
      Provider<LocalStorage> storageProvider) {
    this.userManagerProvider = userManagerProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public void injectMembers(SmartAlertView instance) {
    // The providers are asked again on every injection. Whether two views share the same instances
    // depends on how those providers are scoped.
    injectUserManager(instance, userManagerProvider.get());
    injectStorage(instance, storageProvider.get());
  }

  public static void injectUserManager(SmartAlertView instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectStorage(SmartAlertView instance, LocalStorage storage) {
    instance.storage = storage;
  }
}
