/*
 * Builds an AlTrackerLogger from a Tracker, a LocalStorage and a FeatureFlagsManager, each pulled
 * from its own provider every time get runs, then handed to the module's provideAlTrackerLogger.
 * Nothing is cached here, so whether one logger or many exist depends on the providers and the
 * module.
 */
package com.valrilor.autolist;

import com.valrilor.autolist.core.analytics.AlTrackerLogger;
import com.valrilor.autolist.utils.FeatureFlagsManager;
import com.valrilor.autolist.utils.LocalStorage;
import com.valrilor.instrumentation.Tracker;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class AutoListDependencyModule_ProvideAlTrackerLoggerFactory implements Provider {

    private final AutoListDependencyModule module;
    private final Provider trackerProvider;
    private final Provider storageProvider;
    private final Provider featureFlagsManagerProvider;

    private AutoListDependencyModule_ProvideAlTrackerLoggerFactory(AutoListDependencyModule module, Provider trackerProvider, Provider storageProvider, Provider featureFlagsManagerProvider) {
        this.module = module;
        this.trackerProvider = trackerProvider;
        this.storageProvider = storageProvider;
        this.featureFlagsManagerProvider = featureFlagsManagerProvider;
    }

    public static AutoListDependencyModule_ProvideAlTrackerLoggerFactory create(AutoListDependencyModule module, Provider trackerProvider, Provider storageProvider, Provider featureFlagsManagerProvider) {
        return new AutoListDependencyModule_ProvideAlTrackerLoggerFactory(module, trackerProvider, storageProvider, featureFlagsManagerProvider);
    }

    /**
     * Throws NullPointerException through Preconditions.checkNotNull if the module returns null,
     * rather than passing null on to whoever injected the logger.
     */
    public static AlTrackerLogger provideAlTrackerLogger(AutoListDependencyModule module, Tracker tracker, LocalStorage storage, FeatureFlagsManager featureFlagsManager) {
        AlTrackerLogger logger = module.provideAlTrackerLogger(tracker, storage, featureFlagsManager);
        Preconditions.checkNotNull(logger);
        return logger;
    }

    @Override
    public AlTrackerLogger get() {
        // The providers are read in argument order, tracker, then storage, then feature flags; a
        // provider that yields the wrong type fails at its cast before the module is reached.
        return provideAlTrackerLogger(this.module, ((Tracker) this.trackerProvider.get()), ((LocalStorage) this.storageProvider.get()), ((FeatureFlagsManager) this.featureFlagsManagerProvider.get()));
    }
}
