/*
 * Exposes the favorites manager built by an AutoListDependencyModule through the Factory
 * interface. Both the static helper and get() call the module's provideFavoritesManager and pass
 * the result to checkNotNullFromProvides, which throws when the module returns null, so callers
 * never receive a null manager.
 */
package com.valrilor.autolist;

import dagger.internal.Factory;

import com.valrilor.autolist.utils.FavoritesManager;

import dagger.internal.Preconditions;

public final class AutoListDependencyModule_ProvideFavoritesManagerFactory implements Factory {
    private final AutoListDependencyModule module;

    /**
     * Private, so instances come only from create.
     */
    private AutoListDependencyModule_ProvideFavoritesManagerFactory(AutoListDependencyModule autoListDependencyModule) {
        this.module = autoListDependencyModule;
    }

    public static AutoListDependencyModule_ProvideFavoritesManagerFactory create(AutoListDependencyModule autoListDependencyModule) {
        return new AutoListDependencyModule_ProvideFavoritesManagerFactory(autoListDependencyModule);
    }

    public static FavoritesManager provideFavoritesManager(AutoListDependencyModule autoListDependencyModule) {
        FavoritesManager favoritesManager = autoListDependencyModule.provideFavoritesManager();
        Preconditions.checkNotNullFromProvides(favoritesManager);
        return favoritesManager;
    }

    @Override
    public FavoritesManager get() {
        // Asks the module again on every call; no instance is cached here, so whether callers
        // share one manager depends on the module.
        return provideFavoritesManager(this.module);
    }
}
