/*
 * Builds a SavedSearchesManager from eight dependencies, each held as its own untyped Provider.
 * The create method stores the providers. Each get call pulls one value from every provider, casts
 * it, and passes them in a fixed order to newInstance, which calls the manager's constructor. The
 * provider order in create, the casts in get and the parameter order of newInstance must all line
 * up.
 */
package com.valrilor.autolist.utils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.valrilor.autolist.api.Client;
import com.valrilor.autolist.clean.domain.events.SavedSearchEventEmitter;
import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.notifications.PushNotificationManager;

import javax.inject.Provider;

public final class SavedSearchesManager_Factory implements Provider {
  /**
   * The providers are raw types. A provider that yields the wrong type still compiles and fails
   * only at the cast in get.
   */
  private final Provider clientProvider;

  private final Provider storageProvider;

  private final Provider analyticsProvider;

  private final Provider userManagerProvider;

  private final Provider pushNotificationManagerProvider;

  private final Provider eventEmitterProvider;

  private final Provider crashlyticsProvider;

  private final Provider featureFlagsManagerProvider;

  private SavedSearchesManager_Factory(Provider clientProvider, Provider storageProvider,
      Provider analyticsProvider, Provider userManagerProvider,
      Provider pushNotificationManagerProvider, Provider eventEmitterProvider,
      Provider crashlyticsProvider, Provider featureFlagsManagerProvider) {
    this.clientProvider = clientProvider;
    this.storageProvider = storageProvider;
    this.analyticsProvider = analyticsProvider;
    this.userManagerProvider = userManagerProvider;
    this.pushNotificationManagerProvider = pushNotificationManagerProvider;
    this.eventEmitterProvider = eventEmitterProvider;
    this.crashlyticsProvider = crashlyticsProvider;
    this.featureFlagsManagerProvider = featureFlagsManagerProvider;
  }

  /**
   * Since the constructor is private, this is the only way to get an instance.
   */
  public static SavedSearchesManager_Factory create(Provider clientProvider,
      Provider storageProvider, Provider analyticsProvider, Provider userManagerProvider,
      Provider pushNotificationManagerProvider, Provider eventEmitterProvider,
      Provider crashlyticsProvider, Provider featureFlagsManagerProvider) {
    return new SavedSearchesManager_Factory(clientProvider, storageProvider, analyticsProvider,
        userManagerProvider, pushNotificationManagerProvider, eventEmitterProvider,
        crashlyticsProvider, featureFlagsManagerProvider);
  }

  /**
   * Lets a caller that already has the dependencies build the manager without providers.
   */
  public static SavedSearchesManager newInstance(Client client, LocalStorage storage,
      Analytics analytics, UserManager userManager,
      PushNotificationManager pushNotificationManager, SavedSearchEventEmitter eventEmitter,
      FirebaseCrashlytics crashlytics, FeatureFlagsManager featureFlagsManager) {
    return new SavedSearchesManager(client, storage, analytics, userManager,
        pushNotificationManager, eventEmitter, crashlytics, featureFlagsManager);
  }

  @Override
  public SavedSearchesManager get() {
    // Each call creates a new SavedSearchesManager and queries every provider once. A provider
    // that gives a mismatched type throws ClassCastException here.
    return newInstance((Client) clientProvider.get(), (LocalStorage) storageProvider.get(), (Analytics) analyticsProvider.get(), (UserManager) userManagerProvider.get(), (PushNotificationManager) pushNotificationManagerProvider.get(), (SavedSearchEventEmitter) eventEmitterProvider.get(), (FirebaseCrashlytics) crashlyticsProvider.get(), (FeatureFlagsManager) featureFlagsManagerProvider.get());
  }
}
