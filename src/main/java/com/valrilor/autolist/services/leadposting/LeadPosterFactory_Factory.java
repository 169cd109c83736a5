/*
 * Builds LeadPosterFactory objects from LocalStorage, a LeadRetryConfig, a LeadPostUseCase, a
 * LeadPostingEventEmitter and FirebaseCrashlytics. A private constructor, reached only through
 * create, keeps the five providers. get() resolves each one, casts it and forwards it to
 * newInstance, so a new LeadPosterFactory comes back on every call.
 */
package com.valrilor.autolist.services.leadposting;

import com.valrilor.autolist.utils.LocalStorage;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import javax.inject.Provider;

public final class LeadPosterFactory_Factory implements Provider {
    private final Provider storageProvider;

    private final Provider leadRetryConfigProvider;

    private final Provider leadPostUseCaseProvider;

    private final Provider leadPostingEventEmitterProvider;

    private final Provider crashlyticsProvider;

    /**
     * Private, so the only way to build this factory is create, which passes the providers through
     * unchanged.
     */
    private LeadPosterFactory_Factory(Provider storageProvider,
            Provider leadRetryConfigProvider,
            Provider leadPostUseCaseProvider,
            Provider leadPostingEventEmitterProvider,
            Provider crashlyticsProvider) {
        this.storageProvider = storageProvider;
        this.leadRetryConfigProvider = leadRetryConfigProvider;
        this.leadPostUseCaseProvider = leadPostUseCaseProvider;
        this.leadPostingEventEmitterProvider = leadPostingEventEmitterProvider;
        this.crashlyticsProvider = crashlyticsProvider;
    }

    @Override
    public LeadPosterFactory get() {
        // Each provider is asked once per get(), in the order the arguments are written: storage
        // first and crashlytics last.
        return newInstance((LocalStorage) storageProvider.get(), (LeadRetryConfig) leadRetryConfigProvider.get(), (LeadPostUseCase) leadPostUseCaseProvider.get(), (LeadPostingEventEmitter) leadPostingEventEmitterProvider.get(), (FirebaseCrashlytics) crashlyticsProvider.get());
    }

    public static LeadPosterFactory_Factory create(Provider storageProvider,
            Provider leadRetryConfigProvider,
            Provider leadPostUseCaseProvider,
            Provider leadPostingEventEmitterProvider,
            Provider crashlyticsProvider) {
        return new LeadPosterFactory_Factory(storageProvider, leadRetryConfigProvider, leadPostUseCaseProvider, leadPostingEventEmitterProvider, crashlyticsProvider);
    }

    /**
     * Takes already resolved values and calls the constructor with them in the same order as
     * get().
     */
    public static LeadPosterFactory newInstance(LocalStorage storage,
            LeadRetryConfig leadRetryConfig, LeadPostUseCase leadPostUseCase,
            LeadPostingEventEmitter leadPostingEventEmitter, FirebaseCrashlytics crashlytics) {
        return new LeadPosterFactory(storage, leadRetryConfig, leadPostUseCase, leadPostingEventEmitter, crashlytics);
    }
}
