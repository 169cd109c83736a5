/*
 * Builds LeadPostRepository instances from a LeadPostingApi and a CoroutineDispatcher. create
 * stores the two providers. Each get() pulls a value from both, casts them, and hands them to
 * newInstance, which calls the constructor, so every get() yields a new repository.
 */
package com.valrilor.autolist.services.leadposting;

import com.valrilor.autolist.services.leadposting.api.LeadPostingApi;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class LeadPostRepository_Factory implements Provider {
    private final Provider leadApiProvider;

    private final Provider dispatcherProvider;

    private LeadPostRepository_Factory(Provider leadApiProvider,
            Provider dispatcherProvider) {
        this.leadApiProvider = leadApiProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public LeadPostRepository get() {
        // The casts fail with ClassCastException if a provider returns another type, because the
        // stored providers are untyped.
        return newInstance((LeadPostingApi) leadApiProvider.get(), (CoroutineDispatcher) dispatcherProvider.get());
    }

    public static LeadPostRepository_Factory create(Provider leadApiProvider,
            Provider dispatcherProvider) {
        return new LeadPostRepository_Factory(leadApiProvider, dispatcherProvider);
    }

    public static LeadPostRepository newInstance(LeadPostingApi leadApi,
            CoroutineDispatcher dispatcher) {
        return new LeadPostRepository(leadApi, dispatcher);
    }
}
