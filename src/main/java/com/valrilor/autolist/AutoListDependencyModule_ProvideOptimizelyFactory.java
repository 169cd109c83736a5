package com.valrilor.autolist;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import unnamed.xn3;

/**
 * Factory for the xn3 value that the module's provideOptimizely builds from the AutoList app.
 */
public final class AutoListDependencyModule_ProvideOptimizelyFactory implements Provider {
    private final AutoListDependencyModule module;

    private final Provider appProvider;

    private AutoListDependencyModule_ProvideOptimizelyFactory(AutoListDependencyModule module,
               Provider appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }

    public static AutoListDependencyModule_ProvideOptimizelyFactory create(
            AutoListDependencyModule module,
            Provider appProvider) {
        return new AutoListDependencyModule_ProvideOptimizelyFactory(module,
            appProvider);
    }

    /**
     * The module's result passes through kh.d before it is returned.
     */
    public static xn3 provideOptimizely(AutoListDependencyModule instance,
               AutoList app) {
        xn3 optimizely = instance.provideOptimizely(app);
        Preconditions.d(optimizely);
        return optimizely;
    }

    @Override
    public xn3 get() {
        // The app provider is asked on every get(), and a value that is not an AutoList fails at
        // the cast.
        return provideOptimizely(module, (AutoList) appProvider.get());
    }
}
