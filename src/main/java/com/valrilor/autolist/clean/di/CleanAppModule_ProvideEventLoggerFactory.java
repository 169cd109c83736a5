package com.valrilor.autolist.clean.di;

import com.valrilor.autolist.core.analytics.EventLogger;
import com.valrilor.autolist.core.analytics.EventsLogger;
import com.bumptech.glide.f;

import gf.b_2;

public final class CleanAppModule_ProvideEventLoggerFactory implements b_2 {
    private final CleanAppModule module;

    private final b_2 loggerImplProvider;

    private CleanAppModule_ProvideEventLoggerFactory(CleanAppModule cleanAppModule, b_2 provider) {
        this.module = cleanAppModule;
        this.loggerImplProvider = provider;
    }

    public static CleanAppModule_ProvideEventLoggerFactory create(
        CleanAppModule cleanAppModule,
        b_2 provider
    ) {
        return new CleanAppModule_ProvideEventLoggerFactory(cleanAppModule, provider);
    }

    /**
     * Static form used by get_2. The module's result goes through f.b before it is returned, on
     * every call.
     */
    public static EventLogger provideEventLogger(CleanAppModule cleanAppModule, EventsLogger loggerImpl) {
        EventLogger eventLogger = cleanAppModule.provideEventLogger(loggerImpl);
        f.b(eventLogger);
        return eventLogger;
    }

    @Override
    public EventLogger get_2() {
        // Nothing is cached here: each call reads loggerImplProvider again and asks the module
        // again. The cast throws if that object is not an EventsLogger.
        return provideEventLogger(this.module, (EventsLogger) this.loggerImplProvider.get_2());
    }
}
