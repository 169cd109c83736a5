/*
 * Supplies SharedPreferences that the module builds from the AutoList app. Each get() takes the
 * app from appProvider, casts it to AutoList and passes it to the static provideSharedPrefs, which
 * calls the module and checks the result. Nothing is kept between calls.
 */
package com.valrilor.autolist;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AutoListDependencyModule_ProvideSharedPrefsFactory implements Provider {
    private final AutoListDependencyModule module;

    private final Provider appProvider;

    private AutoListDependencyModule_ProvideSharedPrefsFactory(AutoListDependencyModule module,
               Provider appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }

    public static AutoListDependencyModule_ProvideSharedPrefsFactory create(
            AutoListDependencyModule module, Provider appProvider) {
        return new AutoListDependencyModule_ProvideSharedPrefsFactory(module,
            appProvider);
    }

    /**
     * Static form for callers that already hold the app. The preferences pass through Preconditions.checkNotNullFromProvides before
     * they are returned.
     */
    public static SharedPreferences provideSharedPrefs(AutoListDependencyModule instance,
               AutoList app) {
        SharedPreferences preferences = instance.provideSharedPrefs(app);
        // Throws NullPointerException if the module returns null.
        Preconditions.checkNotNullFromProvides(preferences);
        return preferences;
    }

    @Override
    public SharedPreferences get() {
        // A provider value that is not an AutoList throws ClassCastException here, before the
        // module is called.
        return provideSharedPrefs(module, (AutoList) appProvider.get());
    }
}
