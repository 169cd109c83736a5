/*
 * Supplies FacebookLogger objects for dependency injection. create() stores two javax.inject
 * providers, and each get() pulls an AppEventsLogger and a FirebaseCrashlytics from them and
 * passes both to newInstance, which calls the FacebookLogger constructor.
 */
package com.valrilor.autolist.core.analytics;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import javax.inject.Provider;
import com.facebook.appevents.AppEventsLogger;

public final class FacebookLogger_Factory implements Provider {
    private final Provider eventLoggerProvider;

    private final Provider crashlyticsProvider;

    private FacebookLogger_Factory(Provider eventLoggerProvider, Provider crashlyticsProvider) {
        this.eventLoggerProvider = eventLoggerProvider;
        this.crashlyticsProvider = crashlyticsProvider;
    }

    /**
     * The constructor is private, so create is the only way to obtain this factory; it only stores
     * the providers and calls neither of them.
     */
    public static FacebookLogger_Factory create(Provider eventLoggerProvider,
            Provider crashlyticsProvider) {
        return new FacebookLogger_Factory(eventLoggerProvider, crashlyticsProvider);
    }

    public static FacebookLogger newInstance(AppEventsLogger eventLogger, FirebaseCrashlytics crashlytics) {
        return new FacebookLogger(eventLogger, crashlytics);
    }

    @Override
    public FacebookLogger get() {
        // The casts assume the providers yield an AppEventsLogger and a FirebaseCrashlytics. A wrong
        // type fails here with ClassCastException, not in create().
        return newInstance((AppEventsLogger)eventLoggerProvider.get(), (FirebaseCrashlytics)crashlyticsProvider.get());
    }
}
