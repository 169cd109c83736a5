/*
 * Supplies an EventLogger by taking an EventsLogger from the injected provider and passing it to
 * CleanAppModule.provideEventLogger. get() forwards to get_2(), which asks the provider and calls
 * the module on every call, so nothing is cached here. The static provideEventLogger runs the same
 * module call and null check without a factory instance.
 */
package com.valrilor.autolist.clean.di;

import com.valrilor.autolist.core.analytics.EventLogger;
import com.valrilor.autolist.core.analytics.EventsLogger;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CleanAppModule_ProvideEventLoggerFactory implements Provider {
    private final CleanAppModule module;

    private final Provider loggerImplProvider;

    private CleanAppModule_ProvideEventLoggerFactory(CleanAppModule cleanAppModule, Provider provider) {
        this.module = cleanAppModule;
        this.loggerImplProvider = provider;
    }

    public static CleanAppModule_ProvideEventLoggerFactory create(
        CleanAppModule cleanAppModule,
        Provider provider
    ) {
        return new CleanAppModule_ProvideEventLoggerFactory(cleanAppModule, provider);
    }

    public static EventLogger provideEventLogger(CleanAppModule cleanAppModule, EventsLogger loggerImpl) {
        EventLogger eventLogger = cleanAppModule.provideEventLogger(loggerImpl);
        // Throws NullPointerException if the module method returned null, so callers never receive
        // a null logger.
        Preconditions.checkNotNullFromProvides(eventLogger);
        return eventLogger;
    }

    @Override
    public EventLogger get() {
        return get_2();
    }

    public EventLogger get_2() {
        return provideEventLogger(this.module, (EventsLogger) this.loggerImplProvider.get());
    }
}
