/*
 * Turns the AutoList application from appProvider into a FirebaseAnalytics instance through the
 * module's provideFirebaseAnalytics; a null result throws through Preconditions.checkNotNull.
 */
package com.valrilor.autolist;

import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class AutoListDependencyModule_ProvideFirebaseAnalyticsFactory implements Provider {

    private final AutoListDependencyModule module;
    private final Provider appProvider;

    private AutoListDependencyModule_ProvideFirebaseAnalyticsFactory(AutoListDependencyModule module, Provider appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }

    public static AutoListDependencyModule_ProvideFirebaseAnalyticsFactory create(AutoListDependencyModule module, Provider appProvider) {
        return new AutoListDependencyModule_ProvideFirebaseAnalyticsFactory(module, appProvider);
    }

    /**
     * Static entry for callers that hold the module and the app and want the same null check
     * without a factory.
     */
    public static FirebaseAnalytics provideFirebaseAnalytics(AutoListDependencyModule module, AutoList app) {
        FirebaseAnalytics firebaseAnalytics = module.provideFirebaseAnalytics(app);
        Preconditions.checkNotNull(firebaseAnalytics);
        return firebaseAnalytics;
    }

    @Override
    public FirebaseAnalytics get() {
        // appProvider is read on each call, and a value that is not an AutoList fails at this cast
        // before the module runs.
        return provideFirebaseAnalytics(this.module, ((AutoList) this.appProvider.get()));
    }
}
