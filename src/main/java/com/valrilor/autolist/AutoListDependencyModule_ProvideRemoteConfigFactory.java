package com.valrilor.autolist;

import unnamed.fj1;
import unnamed.kh;
import unnamed.p04;

/**
 * Factory for the fj1 value from the module's provideRemoteConfig. The module is its only input.
 */
public final class AutoListDependencyModule_ProvideRemoteConfigFactory implements p04 {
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
        kh.d(remoteConfig);
        return remoteConfig;
    }

    @Override
    public fj1 get() {
        return provideRemoteConfig(module);
    }
}
