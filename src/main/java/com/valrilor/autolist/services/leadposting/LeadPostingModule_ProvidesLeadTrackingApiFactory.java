/*
 * Supplies a LeadTrackingApi built by LeadPostingModule from a Retrofit instance. Each get()
 * resolves Retrofit anew and routes it, with the module, through the static
 * providesLeadTrackingApi.
 */
package com.valrilor.autolist.services.leadposting;

import com.valrilor.autolist.services.leadposting.api.LeadTrackingApi;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class LeadPostingModule_ProvidesLeadTrackingApiFactory implements Provider {
    /**
     * The module is kept as an object, not a provider, so all calls reach the same instance.
     */
    private final LeadPostingModule module;

    private final Provider retrofitProvider;

    private LeadPostingModule_ProvidesLeadTrackingApiFactory(LeadPostingModule module,
            Provider retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public LeadTrackingApi get() {
        return providesLeadTrackingApi(module, (Retrofit) retrofitProvider.get());
    }

    public static LeadPostingModule_ProvidesLeadTrackingApiFactory create(LeadPostingModule module,
            Provider retrofitProvider) {
        return new LeadPostingModule_ProvidesLeadTrackingApiFactory(module, retrofitProvider);
    }

    public static LeadTrackingApi providesLeadTrackingApi(LeadPostingModule instance,
            Retrofit retrofit) {
        // The module's method does the actual building; this wrapper adds only the null check
        // after it.
        LeadTrackingApi api = instance.providesLeadTrackingApi(retrofit);
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }
}
