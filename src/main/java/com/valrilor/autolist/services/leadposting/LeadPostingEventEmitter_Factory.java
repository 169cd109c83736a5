/*
 * Builds LeadPostingEventEmitter objects from an Analytics, an AlTrackerLogger and a stream name
 * String. get() resolves the three providers and hands the values to newInstance, which calls the
 * constructor, so each call returns a new emitter.
 */
package com.valrilor.autolist.services.leadposting;

import com.valrilor.autolist.core.analytics.AlTrackerLogger;
import com.valrilor.autolist.core.analytics.Analytics;

import javax.inject.Provider;

public final class LeadPostingEventEmitter_Factory implements Provider {
    private final Provider analyticsProvider;

    private final Provider alTrackerLoggerProvider;

    /**
     * Supplies a plain String rather than a service object. get() casts whatever this provider
     * returns to String, and a non-String value would fail that cast.
     */
    private final Provider leadEventStreamNameProvider;

    private LeadPostingEventEmitter_Factory(Provider analyticsProvider,
            Provider alTrackerLoggerProvider,
            Provider leadEventStreamNameProvider) {
        this.analyticsProvider = analyticsProvider;
        this.alTrackerLoggerProvider = alTrackerLoggerProvider;
        this.leadEventStreamNameProvider = leadEventStreamNameProvider;
    }

    @Override
    public LeadPostingEventEmitter get() {
        return newInstance((Analytics) analyticsProvider.get(), (AlTrackerLogger) alTrackerLoggerProvider.get(), (String) leadEventStreamNameProvider.get());
    }

    public static LeadPostingEventEmitter_Factory create(Provider analyticsProvider,
            Provider alTrackerLoggerProvider,
            Provider leadEventStreamNameProvider) {
        return new LeadPostingEventEmitter_Factory(analyticsProvider, alTrackerLoggerProvider, leadEventStreamNameProvider);
    }

    /**
     * Null values are passed to the constructor unchanged; no check happens here.
     */
    public static LeadPostingEventEmitter newInstance(Analytics analytics,
            AlTrackerLogger alTrackerLogger, String leadEventStreamName) {
        return new LeadPostingEventEmitter(analytics, alTrackerLogger, leadEventStreamName);
    }
}
