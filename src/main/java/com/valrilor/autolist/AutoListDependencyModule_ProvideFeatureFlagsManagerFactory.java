/*
 * Assembles a FeatureFlagsManager from five sources: a FirestoreDocumentFetcher, a LocalStorage,
 * FirebaseCrashlytics, FirebaseRemoteConfig and an OptimizelyManager. get pulls each from its
 * provider in that order and hands them to the module's provideFeatureFlagsManager, whose result
 * must be non-null.
 */
package com.valrilor.autolist;

import com.valrilor.autolist.utils.FeatureFlagsManager;
import com.valrilor.autolist.utils.FirestoreDocumentFetcher;
import com.valrilor.autolist.utils.LocalStorage;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import javax.inject.Provider;
import com.optimizely.ab.android.sdk.OptimizelyManager;
import dagger.internal.Preconditions;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class AutoListDependencyModule_ProvideFeatureFlagsManagerFactory implements Provider {

    private final AutoListDependencyModule module;
    private final Provider firestoreDocumentFetcherProvider;
    private final Provider storageProvider;
    private final Provider crashlyticsProvider;
    private final Provider remoteConfigProvider;
    /**
     * Named optimizelyClientProvider, yet get casts what it yields to OptimizelyManager, the type
     * the module receives.
     */
    private final Provider optimizelyClientProvider;

    private AutoListDependencyModule_ProvideFeatureFlagsManagerFactory(AutoListDependencyModule module, Provider firestoreDocumentFetcherProvider, Provider storageProvider, Provider crashlyticsProvider, Provider remoteConfigProvider, Provider optimizelyClientProvider) {
        this.module = module;
        this.firestoreDocumentFetcherProvider = firestoreDocumentFetcherProvider;
        this.storageProvider = storageProvider;
        this.crashlyticsProvider = crashlyticsProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.optimizelyClientProvider = optimizelyClientProvider;
    }

    public static AutoListDependencyModule_ProvideFeatureFlagsManagerFactory create(AutoListDependencyModule module, Provider firestoreDocumentFetcherProvider, Provider storageProvider, Provider crashlyticsProvider, Provider remoteConfigProvider, Provider optimizelyClientProvider) {
        return new AutoListDependencyModule_ProvideFeatureFlagsManagerFactory(module, firestoreDocumentFetcherProvider, storageProvider, crashlyticsProvider, remoteConfigProvider, optimizelyClientProvider);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException when the module returns null, so
     * callers never receive a missing manager.
     */
    public static FeatureFlagsManager provideFeatureFlagsManager(AutoListDependencyModule module, FirestoreDocumentFetcher firestoreDocumentFetcher, LocalStorage storage, FirebaseCrashlytics crashlytics, FirebaseRemoteConfig remoteConfig, OptimizelyManager optimizelyClient) {
        FeatureFlagsManager featureFlagsManager = module.provideFeatureFlagsManager(firestoreDocumentFetcher, storage, crashlytics, remoteConfig, optimizelyClient);
        Preconditions.checkNotNull(featureFlagsManager);
        return featureFlagsManager;
    }

    @Override
    public FeatureFlagsManager get() {
        // All five providers are called on every get with no caching, so each new manager may
        // receive freshly made dependencies if those providers are unscoped.
        return provideFeatureFlagsManager(this.module, ((FirestoreDocumentFetcher) this.firestoreDocumentFetcherProvider.get()), ((LocalStorage) this.storageProvider.get()), ((FirebaseCrashlytics) this.crashlyticsProvider.get()), ((FirebaseRemoteConfig) this.remoteConfigProvider.get()), ((OptimizelyManager) this.optimizelyClientProvider.get()));
    }
}
