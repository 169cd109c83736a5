package com.valrilor.autolist.services.leadposting;

import com.valrilor.autolist.utils.LocalStorage;

import unnamed.CrashlyticsLogger;
import unnamed.DependencyProvider;

/**
 * Creates a new LeadPosterFactory from five providers on each get(). The constructor is private,
 * so create() is the only way to build this factory.
 */
public final class LeadPosterFactory_Factory implements DependencyProvider {
    private final DependencyProvider storageProvider;

    private final DependencyProvider leadRetryConfigProvider;

    private final DependencyProvider leadPostUseCaseProvider;

    private final DependencyProvider leadPostingEventEmitterProvider;

    private final DependencyProvider crashlyticsProvider;

    private LeadPosterFactory_Factory(DependencyProvider storageProvider,
            DependencyProvider leadRetryConfigProvider,
            DependencyProvider leadPostUseCaseProvider,
            DependencyProvider leadPostingEventEmitterProvider,
            DependencyProvider crashlyticsProvider) {
        this.storageProvider = storageProvider;
        this.leadRetryConfigProvider = leadRetryConfigProvider;
        this.leadPostUseCaseProvider = leadPostUseCaseProvider;
        this.leadPostingEventEmitterProvider = leadPostingEventEmitterProvider;
        this.crashlyticsProvider = crashlyticsProvider;
    }

    @Override
    public LeadPosterFactory get() {
        // Positional and unchecked until run time: a provider wired into the wrong slot throws
        // ClassCastException here instead of failing to compile.
        return newInstance((LocalStorage) storageProvider.get(), (LeadRetryConfig) leadRetryConfigProvider.get(), (LeadPostUseCase) leadPostUseCaseProvider.get(), (LeadPostingEventEmitter) leadPostingEventEmitterProvider.get(), (CrashlyticsLogger) crashlyticsProvider.get());
    }

    public static LeadPosterFactory_Factory create(DependencyProvider storageProvider,
            DependencyProvider leadRetryConfigProvider,
            DependencyProvider leadPostUseCaseProvider,
            DependencyProvider leadPostingEventEmitterProvider,
            DependencyProvider crashlyticsProvider) {
        return new LeadPosterFactory_Factory(storageProvider, leadRetryConfigProvider, leadPostUseCaseProvider, leadPostingEventEmitterProvider, crashlyticsProvider);
    }

    /**
     * Direct construction path without providers. The parameter order must match the
     * LeadPosterFactory constructor.
     */
    public static LeadPosterFactory newInstance(LocalStorage storage,
            LeadRetryConfig leadRetryConfig, LeadPostUseCase leadPostUseCase,
            LeadPostingEventEmitter leadPostingEventEmitter, CrashlyticsLogger crashlytics) {
        return new LeadPosterFactory(storage, leadRetryConfig, leadPostUseCase, leadPostingEventEmitter, crashlytics);
    }
}
