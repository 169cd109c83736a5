/*
 * Wraps a FirebaseAnalytics read from firebaseAnalyticsProvider into a FirebaseLogger through the
 * module's provideFirebaseLogger, and refuses a null logger with Preconditions.checkNotNull.
 */
package com.valrilor.autolist;

import com.valrilor.autolist.core.analytics.FirebaseLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class AutoListDependencyModule_ProvideFirebaseLoggerFactory implements Provider {

    private final AutoListDependencyModule module;
    private final Provider firebaseAnalyticsProvider;

    private AutoListDependencyModule_ProvideFirebaseLoggerFactory(AutoListDependencyModule module, Provider firebaseAnalyticsProvider) {
        this.module = module;
        this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    }

    public static AutoListDependencyModule_ProvideFirebaseLoggerFactory create(AutoListDependencyModule module, Provider firebaseAnalyticsProvider) {
        return new AutoListDependencyModule_ProvideFirebaseLoggerFactory(module, firebaseAnalyticsProvider);
    }

    /**
     * Static form for callers that already hold a FirebaseAnalytics; it passes that value through
     * unchanged and applies the same null check.
     */
    public static FirebaseLogger provideFirebaseLogger(AutoListDependencyModule module, FirebaseAnalytics firebaseAnalytics) {
        FirebaseLogger logger = module.provideFirebaseLogger(firebaseAnalytics);
        Preconditions.checkNotNull(logger);
        return logger;
    }

    @Override
    public FirebaseLogger get() {
        // The provider is read on every call, so each logger is built over whatever
        // FirebaseAnalytics it returns then; a value of another type fails at this cast.
        return provideFirebaseLogger(this.module, ((FirebaseAnalytics) this.firebaseAnalyticsProvider.get()));
    }
}
