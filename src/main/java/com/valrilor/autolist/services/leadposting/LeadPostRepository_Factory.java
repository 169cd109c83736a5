package com.valrilor.autolist.services.leadposting;

import com.valrilor.autolist.services.leadposting.api.LeadPostingApi;

import unnamed.DependencyProvider;
import unnamed.WorkDispatcher;

/**
 * Builds a new LeadPostRepository on every get(). It keeps providers rather than instances, so
 * each call asks both providers again.
 */
public final class LeadPostRepository_Factory implements DependencyProvider {
    private final DependencyProvider leadApiProvider;

    private final DependencyProvider dispatcherProvider;

    private LeadPostRepository_Factory(DependencyProvider leadApiProvider,
            DependencyProvider dispatcherProvider) {
        this.leadApiProvider = leadApiProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public LeadPostRepository get() {
        // The casts are checked only at run time: a provider yielding the wrong type throws
        // ClassCastException here.
        return newInstance((LeadPostingApi) leadApiProvider.get(), (WorkDispatcher) dispatcherProvider.get());
    }

    public static LeadPostRepository_Factory create(DependencyProvider leadApiProvider,
            DependencyProvider dispatcherProvider) {
        return new LeadPostRepository_Factory(leadApiProvider, dispatcherProvider);
    }

    public static LeadPostRepository newInstance(LeadPostingApi leadApi,
            WorkDispatcher dispatcher) {
        return new LeadPostRepository(leadApi, dispatcher);
    }
}
