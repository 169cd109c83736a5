package com.valrilor.autolist;

import com.amazonaws.mobileconnectors.kinesis.kinesisrecorder.KinesisRecorder;

import javax.inject.Provider;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Factory for a KinesisRecorder built from the AutoList app and a FirebaseCrashlytics value, both taken from the
 * two providers.
 */
public final class AutoListDependencyModule_ProvideKinesisRecorderFactory implements Provider {
    private final AutoListDependencyModule module;

    private final Provider appProvider, crashlyticsProvider;

    private AutoListDependencyModule_ProvideKinesisRecorderFactory(AutoListDependencyModule module,
                   Provider appProvider,
                   Provider crashlyticsProvider) {
        this.module = module;
        this.appProvider = appProvider;
        this.crashlyticsProvider = crashlyticsProvider;
    }

    public static AutoListDependencyModule_ProvideKinesisRecorderFactory create(AutoListDependencyModule module,
            Provider appProvider,
            Provider crashlyticsProvider) {
        return new AutoListDependencyModule_ProvideKinesisRecorderFactory(module,
            appProvider,
            crashlyticsProvider);
    }

    /**
     * Unlike the other provide methods in this set, the module's result is returned directly
     * without passing through Preconditions.checkNotNullFromProvides.
     */
    public static KinesisRecorder provideKinesisRecorder(AutoListDependencyModule instance,
               AutoList app, FirebaseCrashlytics crashlytics) {
        return instance.provideKinesisRecorder(app, crashlytics);
    }

    @Override
    public KinesisRecorder get() {
        // A provider that yields anything other than AutoList or FirebaseCrashlytics fails here with
        // ClassCastException.
        return provideKinesisRecorder(module, (AutoList) appProvider.get(), (FirebaseCrashlytics)
            crashlyticsProvider.get());
    }
}
