/*
 * create stores the module and appProvider. Each get() takes the app from the provider, casts it
 * to AutoList and passes it to the static provideOptimizely, which calls the module and checks the
 * result. Nothing is kept, so each get() asks the provider again.
 */
package com.valrilor.autolist;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.optimizely.ab.android.sdk.OptimizelyManager;

/**
 * Factory for the OptimizelyManager value that the module's provideOptimizely builds from the AutoList app.
 */
public final class AutoListDependencyModule_ProvideOptimizelyFactory implements Provider {
    private final AutoListDependencyModule module;

    /**
     * This is a raw Provider, so the app arrives as Object, and a value of another type throws
     * ClassCastException in get().
     */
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
     * The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static OptimizelyManager provideOptimizely(AutoListDependencyModule instance,
               AutoList app) {
        OptimizelyManager optimizely = instance.provideOptimizely(app);
        // Throws NullPointerException if the module returns null.
        Preconditions.checkNotNullFromProvides(optimizely);
        return optimizely;
    }

    @Override
    public OptimizelyManager get() {
        return provideOptimizely(module, (AutoList) appProvider.get());
    }
}
