/*
 * Produces a LeadPostingApi by having a LeadPostingModule build it from a Retrofit instance. get()
 * resolves Retrofit from its provider and passes it, together with the module, to
 * providesLeadPostingApi.
 */
package com.valrilor.autolist.services.leadposting;

import com.valrilor.autolist.services.leadposting.api.LeadPostingApi;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class LeadPostingModule_ProvidesLeadPostingApiFactory implements Provider {
    /**
     * Held directly rather than through a provider, so every get() calls the same module object.
     */
    private final LeadPostingModule module;

    private final Provider retrofitProvider;

    private LeadPostingModule_ProvidesLeadPostingApiFactory(LeadPostingModule module,
            Provider retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public LeadPostingApi get() {
        return providesLeadPostingApi(module, (Retrofit) retrofitProvider.get());
    }

    public static LeadPostingModule_ProvidesLeadPostingApiFactory create(LeadPostingModule module,
            Provider retrofitProvider) {
        return new LeadPostingModule_ProvidesLeadPostingApiFactory(module, retrofitProvider);
    }

    public static LeadPostingApi providesLeadPostingApi(LeadPostingModule instance,
            Retrofit retrofit) {
        LeadPostingApi api = instance.providesLeadPostingApi(retrofit);
        // If the module returns a null api, this check throws instead of letting the null be
        // returned.
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }
}
