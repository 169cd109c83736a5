package com.valrilor.autolist;

import bk.b_2;

import com.valrilor.autolist.utils.FavoritesManager;

import p5.a_2;

public final class AutoListDependencyModule_ProvideFavoritesManagerFactory implements b_2 {
    private final AutoListDependencyModule module;

    private AutoListDependencyModule_ProvideFavoritesManagerFactory(AutoListDependencyModule autoListDependencyModule) {
        this.module = autoListDependencyModule;
    }

    /**
     * The constructor is private, so instances come only from create, which keeps the given module
     * as passed with no check.
     */
    public static AutoListDependencyModule_ProvideFavoritesManagerFactory create(AutoListDependencyModule autoListDependencyModule) {
        return new AutoListDependencyModule_ProvideFavoritesManagerFactory(autoListDependencyModule);
    }

    public static FavoritesManager provideFavoritesManager(AutoListDependencyModule autoListDependencyModule) {
        FavoritesManager favoritesManager = autoListDependencyModule.provideFavoritesManager();
        a_2.e(favoritesManager);
        return favoritesManager;
    }

    @Override
    public FavoritesManager get() {
        // Each call asks the module again, because this factory keeps no instance of its own.
        return provideFavoritesManager(this.module);
    }
}
