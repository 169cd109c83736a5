package com.valrilor.autolist;

import com.valrilor.autolist.migrations.MigrationManager;

import unnamed.kh;
import unnamed.p04;
import unnamed.qi1;

/**
 * Factory for MigrationManager, which the module builds from a qi1 value supplied by
 * crashlyticsProvider.
 */
public final class AutoListDependencyModule_ProvideMigrationManagerFactory implements p04 {
    private final AutoListDependencyModule module;

    private final p04 crashlyticsProvider;

    private AutoListDependencyModule_ProvideMigrationManagerFactory(AutoListDependencyModule module,
               p04 crashlyticsProvider) {
        this.module = module;
        this.crashlyticsProvider = crashlyticsProvider;
    }

    public static AutoListDependencyModule_ProvideMigrationManagerFactory create(
            AutoListDependencyModule module, p04 crashlyticsProvider) {
        return new AutoListDependencyModule_ProvideMigrationManagerFactory(module,
            crashlyticsProvider);
    }

    /**
     * Static form for callers that already hold the qi1 value. The manager passes through kh.d
     * before it is returned.
     */
    public static MigrationManager provideMigrationManager(AutoListDependencyModule instance,
               qi1 crashlytics) {
        MigrationManager manager = instance.provideMigrationManager(crashlytics);
        kh.d(manager);
        return manager;
    }

    @Override
    public MigrationManager get() {
        // The provider's value is cast to qi1, and any other type throws ClassCastException here.
        return provideMigrationManager(module, (qi1) crashlyticsProvider.get());
    }
}
