package com.valrilor.autolist;

import unnamed.fj1;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the fj1 value from the module's provideRemoteConfig. The module is its only input.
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
     * The module's result passes through kh.d before it is returned.
     */
    public static fj1 provideRemoteConfig(AutoListDependencyModule instance) {
        fj1 remoteConfig = instance.provideRemoteConfig();
        Preconditions.d(remoteConfig);
        return remoteConfig;
    }

    @Override
    public fj1 get() {
        return provideRemoteConfig(module);
    }
}
