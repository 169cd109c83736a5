/*
 * Builds SavedSearchesManager objects from seven dependency providers. create() only stores the
 * providers; nothing is fetched until get(), which pulls one value from each provider, casts it to
 * the constructor's parameter type and passes it to newInstance(). The factory keeps no built
 * manager, so each get() yields a new SavedSearchesManager, and whether dependencies repeat
 * depends on what the providers return. newInstance() can also be called directly with ready
 * values, skipping the providers.
 */
package com.valrilor.autolist.searchalerts;

import com.valrilor.autolist.clean.domain.events.SavedSearchEventEmitter;
import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.notifications.PushNotificationManager;
import com.valrilor.autolist.searchalerts.api.SavedSearchRepository;
import com.valrilor.autolist.utils.LocalStorage;
import com.valrilor.autolist.utils.UserManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import javax.inject.Provider;

public final class SavedSearchesManager_Factory implements Provider {
    /**
     * Raw Provider fields: the element type is not checked at construction, only by the casts in
     * get().
     */
    private final Provider repositoryProvider;

    private final Provider storageProvider;

    private final Provider analyticsProvider;

    private final Provider userManagerProvider;

    private final Provider pushNotificationManagerProvider;

    private final Provider eventEmitterProvider;

    private final Provider crashlyticsProvider;

    /**
     * Private so instances come through create(); the providers are stored without checks, so a
     * null one fails only when get() calls it.
     */
    private SavedSearchesManager_Factory(Provider repositoryProvider,
                                         Provider storageProvider,
                                         Provider analyticsProvider,
                                         Provider userManagerProvider,
                                         Provider pushNotificationManagerProvider,
                                         Provider eventEmitterProvider,
                                         Provider crashlyticsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.storageProvider = storageProvider;
        this.analyticsProvider = analyticsProvider;
        this.userManagerProvider = userManagerProvider;
        this.pushNotificationManagerProvider = pushNotificationManagerProvider;
        this.eventEmitterProvider = eventEmitterProvider;
        this.crashlyticsProvider = crashlyticsProvider;
    }

    /**
     * Argument order must match the constructor's; swapping two providers compiles, since all are
     * raw, but get() then throws ClassCastException when a value has the wrong type.
     */
    public static SavedSearchesManager_Factory create(Provider repositoryProvider,
                                                      Provider storageProvider,
                                                      Provider analyticsProvider,
                                                      Provider userManagerProvider,
                                                      Provider pushNotificationManagerProvider,
                                                      Provider eventEmitterProvider,
                                                      Provider crashlyticsProvider) {
        return new SavedSearchesManager_Factory(repositoryProvider, storageProvider, analyticsProvider, userManagerProvider, pushNotificationManagerProvider, eventEmitterProvider, crashlyticsProvider);
    }

    public static SavedSearchesManager newInstance(SavedSearchRepository repository,
                                                   LocalStorage storage,
                                                   Analytics analytics,
                                                   UserManager userManager,
                                                   PushNotificationManager pushNotificationManager,
                                                   SavedSearchEventEmitter eventEmitter,
                                                   FirebaseCrashlytics crashlyticsLogger) {
        return new SavedSearchesManager(repository, storage, analytics, userManager, pushNotificationManager, eventEmitter, crashlyticsLogger);
    }

    @Override
    public SavedSearchesManager get() {
        // Java evaluates the arguments left to right, so the providers are queried in declaration
        // order, repository first and crashlytics last; an exception from one stops the later ones
        // from being called.
        return newInstance((SavedSearchRepository) repositoryProvider.get(), (LocalStorage) storageProvider.get(), (Analytics) analyticsProvider.get(), (UserManager) userManagerProvider.get(), (PushNotificationManager) pushNotificationManagerProvider.get(), (SavedSearchEventEmitter) eventEmitterProvider.get(), (FirebaseCrashlytics) crashlyticsProvider.get());
    }
}
