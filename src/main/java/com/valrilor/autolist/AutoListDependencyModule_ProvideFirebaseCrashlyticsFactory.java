/*
 * Returns the module's FirebaseCrashlytics instance with no inputs, checked non-null by
 * Preconditions.checkNotNull in the static provideFirebaseCrashlytics that get delegates to.
 */
package com.valrilor.autolist;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class AutoListDependencyModule_ProvideFirebaseCrashlyticsFactory implements Provider {

    private final AutoListDependencyModule module;

    private AutoListDependencyModule_ProvideFirebaseCrashlyticsFactory(AutoListDependencyModule module) {
        this.module = module;
    }

    public static AutoListDependencyModule_ProvideFirebaseCrashlyticsFactory create(AutoListDependencyModule module) {
        return new AutoListDependencyModule_ProvideFirebaseCrashlyticsFactory(module);
    }

    public static FirebaseCrashlytics provideFirebaseCrashlytics(AutoListDependencyModule module) {
        FirebaseCrashlytics crashlytics = module.provideFirebaseCrashlytics();
        Preconditions.checkNotNull(crashlytics);
        return crashlytics;
    }

    @Override
    public FirebaseCrashlytics get() {
        // No value is stored, so every call goes back to the module; sharing one
        // FirebaseCrashlytics instance is left to the module.
        return provideFirebaseCrashlytics(this.module);
    }
}
