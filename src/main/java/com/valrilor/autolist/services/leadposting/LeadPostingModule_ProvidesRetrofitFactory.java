/*
 * Produces the Retrofit instance for lead posting by passing a Retrofit.Builder, an OkHttpClient
 * and the AutoList application to LeadPostingModule.providesRetrofit. get() resolves the three
 * providers in argument order, builder first, and forwards them with the module to the static
 * providesRetrofit.
 */
package com.valrilor.autolist.services.leadposting;

import com.valrilor.autolist.AutoList;

import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class LeadPostingModule_ProvidesRetrofitFactory implements Provider {
    /**
     * The same module instance serves every call, because it is stored directly.
     */
    private final LeadPostingModule module;

    private final Provider builderProvider;

    private final Provider clientProvider;

    private final Provider appProvider;

    private LeadPostingModule_ProvidesRetrofitFactory(LeadPostingModule module,
            Provider builderProvider, Provider clientProvider,
            Provider appProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
        this.clientProvider = clientProvider;
        this.appProvider = appProvider;
    }

    @Override
    public Retrofit get() {
        // Each get() resolves fresh values from the builder, client and app providers and calls
        // the module again, so the module's build step runs on every call.
        return providesRetrofit(module, (Retrofit.Builder) builderProvider.get(), (OkHttpClient) clientProvider.get(), (AutoList) appProvider.get());
    }

    public static LeadPostingModule_ProvidesRetrofitFactory create(LeadPostingModule module,
            Provider builderProvider, Provider clientProvider,
            Provider appProvider) {
        return new LeadPostingModule_ProvidesRetrofitFactory(module, builderProvider, clientProvider, appProvider);
    }

    public static Retrofit providesRetrofit(LeadPostingModule instance, Retrofit.Builder builder,
            OkHttpClient client, AutoList app) {
        // The module's result goes through Preconditions.checkNotNullFromProvides before it is handed out.
        Retrofit retrofit = instance.providesRetrofit(builder, client, app);
        Preconditions.checkNotNullFromProvides(retrofit);
        return retrofit;
    }
}
