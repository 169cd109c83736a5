package com.valrilor.autolist.services.leadposting;

import com.valrilor.autolist.core.analytics.AlTrackerLogger;
import com.valrilor.autolist.core.analytics.Analytics;

import unnamed.DependencyProvider;

/**
 * Builds a LeadPostingEventEmitter from analytics, a tracker logger and a stream name, asking
 * every provider again on each get().
 */
public final class LeadPostingEventEmitter_Factory implements DependencyProvider {
    private final DependencyProvider analyticsProvider;

    private final DependencyProvider alTrackerLoggerProvider;

    private final DependencyProvider leadEventStreamNameProvider;

    private LeadPostingEventEmitter_Factory(DependencyProvider analyticsProvider,
            DependencyProvider alTrackerLoggerProvider,
            DependencyProvider leadEventStreamNameProvider) {
        this.analyticsProvider = analyticsProvider;
        this.alTrackerLoggerProvider = alTrackerLoggerProvider;
        this.leadEventStreamNameProvider = leadEventStreamNameProvider;
    }

    @Override
    public LeadPostingEventEmitter get() {
        // The stream name comes from a provider like any other dependency. Any provider yielding a
        // String fits this slot, and any other type fails the cast.
        return newInstance((Analytics) analyticsProvider.get(), (AlTrackerLogger) alTrackerLoggerProvider.get(), (String) leadEventStreamNameProvider.get());
    }

    public static LeadPostingEventEmitter_Factory create(DependencyProvider analyticsProvider,
            DependencyProvider alTrackerLoggerProvider,
            DependencyProvider leadEventStreamNameProvider) {
        return new LeadPostingEventEmitter_Factory(analyticsProvider, alTrackerLoggerProvider, leadEventStreamNameProvider);
    }

    public static LeadPostingEventEmitter newInstance(Analytics analytics,
            AlTrackerLogger alTrackerLogger, String leadEventStreamName) {
        return new LeadPostingEventEmitter(analytics, alTrackerLogger, leadEventStreamName);
    }
}
