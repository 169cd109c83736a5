/*
 * Dagger MembersInjector that fills a SavedSearchesManager's five collaborators: the API Client,
 * LocalStorage, Analytics, UserManager and PushNotificationManager. It keeps one Provider per
 * collaborator and resolves them only inside injectMembers, so building the injector creates none
 * of them. The static setters assign a single field directly and can be used when the instances
 * are already at hand.
 */
package com.valrilor.autolist.utils;

import com.valrilor.autolist.api.Client;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SavedSearchesManager_MembersInjector
    implements MembersInjector<SavedSearchesManager> {
  private final Provider<Client> clientProvider;

  private final Provider<LocalStorage> storageProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<PushNotificationManager> pushNotificationManagerProvider;

  public SavedSearchesManager_MembersInjector(
      Provider<Client> clientProvider,
      Provider<LocalStorage> storageProvider,
      Provider<Analytics> analyticsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<PushNotificationManager> pushNotificationManagerProvider) {
    this.clientProvider = clientProvider;
    this.storageProvider = storageProvider;
    this.analyticsProvider = analyticsProvider;
    this.userManagerProvider = userManagerProvider;
    this.pushNotificationManagerProvider = pushNotificationManagerProvider;
  }

  /**
   * Each call asks every provider once, in the fixed order client, storage, analytics, user
   * manager, push notifications. Whether two managers share an instance depends on the binding
   * behind each provider, not on this code.
   */
  @Override
  public void injectMembers(SavedSearchesManager instance) {
    injectClient(instance, clientProvider.get());
    injectStorage(instance, storageProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectPushNotificationManager(instance, pushNotificationManagerProvider.get());
  }

  /**
   * There is no null check: whatever is passed, including null, replaces the field.
   */
  public static void injectClient(SavedSearchesManager instance, Client client) {
    instance.client = client;
  }

  public static void injectStorage(SavedSearchesManager instance, LocalStorage storage) {
    instance.storage = storage;
  }

  public static void injectAnalytics(SavedSearchesManager instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectUserManager(SavedSearchesManager instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectPushNotificationManager(
      SavedSearchesManager instance, PushNotificationManager pushNotificationManager) {
    instance.pushNotificationManager = pushNotificationManager;
  }
}
