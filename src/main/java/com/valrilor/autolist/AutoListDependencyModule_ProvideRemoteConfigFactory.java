package com.valrilor.autolist;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the FirebaseRemoteConfig value from the module's provideRemoteConfig. The module is its only input.
 */
public final class AutoListDependencyModule_ProvideRemoteConfigFactory implements Provider {
    private final AutoListDependencyModule module;

    private AutoListDependencyModule_ProvideRemoteConfigFactory(AutoListDependencyModule module) {
        this.module = module;
    }

    public static AutoListDependencyModule_ProvideRemoteConfigFactory create(
            AutoListDependencyModule module) {
        return new AutoListDependencyModule_ProvideRemoteConfigFactory(module);
    }

    /**
     * The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static FirebaseRemoteConfig provideRemoteConfig(AutoListDependencyModule instance) {
        FirebaseRemoteConfig remoteConfig = instance.provideRemoteConfig();
        Preconditions.checkNotNullFromProvides(remoteConfig);
        return remoteConfig;
    }

    @Override
    public FirebaseRemoteConfig get() {
        return provideRemoteConfig(module);
    }
}
