package com.valrilor.autolist;

import com.valrilor.autolist.migrations.MigrationManager;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Factory for MigrationManager, which the module builds from a FirebaseCrashlytics value supplied by
 * crashlyticsProvider.
 */
public final class AutoListDependencyModule_ProvideMigrationManagerFactory implements Provider {
    private final AutoListDependencyModule module;

    private final Provider crashlyticsProvider;

    private AutoListDependencyModule_ProvideMigrationManagerFactory(AutoListDependencyModule module,
               Provider crashlyticsProvider) {
        this.module = module;
        this.crashlyticsProvider = crashlyticsProvider;
    }

    public static AutoListDependencyModule_ProvideMigrationManagerFactory create(
            AutoListDependencyModule module, Provider crashlyticsProvider) {
        return new AutoListDependencyModule_ProvideMigrationManagerFactory(module,
            crashlyticsProvider);
    }

    /**
     * Static form for callers that already hold the FirebaseCrashlytics value. The manager passes through Preconditions.checkNotNullFromProvides
     * before it is returned.
     */
    public static MigrationManager provideMigrationManager(AutoListDependencyModule instance,
               FirebaseCrashlytics crashlytics) {
        MigrationManager manager = instance.provideMigrationManager(crashlytics);
        Preconditions.checkNotNullFromProvides(manager);
        return manager;
    }

    @Override
    public MigrationManager get() {
        // The provider's value is cast to FirebaseCrashlytics, and any other type throws ClassCastException here.
        return provideMigrationManager(module, (FirebaseCrashlytics) crashlyticsProvider.get());
    }
}
