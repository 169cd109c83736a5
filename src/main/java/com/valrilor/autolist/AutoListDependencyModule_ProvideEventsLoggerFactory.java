/*
 * Builds an EventsLogger from a LocalStorage, a KinesisRecorder and a FeatureFlagsManager, each
 * read from its provider when get runs and passed to the module's provideEventsLogger. The static
 * provideEventsLogger does the same build from values already in hand, and both paths reject a
 * null logger.
 */
package com.valrilor.autolist;

import com.amazonaws.mobileconnectors.kinesis.kinesisrecorder.KinesisRecorder;
import com.valrilor.autolist.core.analytics.EventsLogger;
import com.valrilor.autolist.utils.FeatureFlagsManager;
import com.valrilor.autolist.utils.LocalStorage;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class AutoListDependencyModule_ProvideEventsLoggerFactory implements Provider {

    private final AutoListDependencyModule module;
    private final Provider storageProvider;
    /**
     * Read on every get, so each logger built here gets whatever recorder this provider returns at
     * that moment.
     */
    private final Provider kinesisRecorderProvider;
    private final Provider featureFlagsManagerProvider;

    private AutoListDependencyModule_ProvideEventsLoggerFactory(AutoListDependencyModule module, Provider storageProvider, Provider kinesisRecorderProvider, Provider featureFlagsManagerProvider) {
        this.module = module;
        this.storageProvider = storageProvider;
        this.kinesisRecorderProvider = kinesisRecorderProvider;
        this.featureFlagsManagerProvider = featureFlagsManagerProvider;
    }

    public static AutoListDependencyModule_ProvideEventsLoggerFactory create(AutoListDependencyModule module, Provider storageProvider, Provider kinesisRecorderProvider, Provider featureFlagsManagerProvider) {
        return new AutoListDependencyModule_ProvideEventsLoggerFactory(module, storageProvider, kinesisRecorderProvider, featureFlagsManagerProvider);
    }

    /**
     * Passes the three values through unchanged; Preconditions.checkNotNull throws
     * NullPointerException when the module yields null.
     */
    public static EventsLogger provideEventsLogger(AutoListDependencyModule module, LocalStorage storage, KinesisRecorder kinesisRecorder, FeatureFlagsManager featureFlagsManager) {
        EventsLogger logger = module.provideEventsLogger(storage, kinesisRecorder, featureFlagsManager);
        Preconditions.checkNotNull(logger);
        return logger;
    }

    @Override
    public EventsLogger get() {
        // Providers run in argument order, storage, then the recorder, then feature flags; a type
        // mismatch fails at that argument's cast.
        return provideEventsLogger(this.module, ((LocalStorage) this.storageProvider.get()), ((KinesisRecorder) this.kinesisRecorderProvider.get()), ((FeatureFlagsManager) this.featureFlagsManagerProvider.get()));
    }
}
