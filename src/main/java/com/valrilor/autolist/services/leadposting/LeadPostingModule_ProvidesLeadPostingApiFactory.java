package com.valrilor.autolist.services.leadposting;

import com.valrilor.autolist.services.leadposting.api.LeadPostingApi;

import unnamed.Checks;
import unnamed.DependencyProvider;
import unnamed.RetrofitClient;

/**
 * Exposes the module's LeadPostingApi as a provider.
 */
public final class LeadPostingModule_ProvidesLeadPostingApiFactory implements DependencyProvider {
    private final LeadPostingModule module;

    private final DependencyProvider retrofitProvider;

    private LeadPostingModule_ProvidesLeadPostingApiFactory(LeadPostingModule module,
            DependencyProvider retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public LeadPostingApi get() {
        // Both the retrofit provider and the module method run again on every get(). Any caching
        // has to happen in the module or in whoever holds this provider.
        return providesLeadPostingApi(module, (RetrofitClient) retrofitProvider.get());
    }

    public static LeadPostingModule_ProvidesLeadPostingApiFactory create(LeadPostingModule module,
            DependencyProvider retrofitProvider) {
        return new LeadPostingModule_ProvidesLeadPostingApiFactory(module, retrofitProvider);
    }

    public static LeadPostingApi providesLeadPostingApi(LeadPostingModule instance,
            RetrofitClient retrofit) {
        LeadPostingApi api = instance.providesLeadPostingApi(retrofit);
        Checks.checkNotNull(api);
        return api;
    }
}
