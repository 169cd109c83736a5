package com.valrilor.autolist.services.leadposting;

import com.valrilor.autolist.AutoList;

import okhttp3.OkHttpClient;

import unnamed.Checks;
import unnamed.DependencyProvider;
import unnamed.RetrofitBuilder;
import unnamed.RetrofitClient;

/**
 * Exposes the RetrofitClient built by the module from a builder, an OkHttpClient and the app.
 */
public final class LeadPostingModule_ProvidesRetrofitFactory implements DependencyProvider {
    private final LeadPostingModule module;

    private final DependencyProvider builderProvider;

    private final DependencyProvider clientProvider;

    private final DependencyProvider appProvider;

    private LeadPostingModule_ProvidesRetrofitFactory(LeadPostingModule module,
            DependencyProvider builderProvider, DependencyProvider clientProvider,
            DependencyProvider appProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
        this.clientProvider = clientProvider;
        this.appProvider = appProvider;
    }

    @Override
    public RetrofitClient get() {
        // All three providers are asked on each get(), and the module builds a new client from the
        // results. Wiring them in another order fails at the casts.
        return providesRetrofit(module, (RetrofitBuilder) builderProvider.get(), (OkHttpClient) clientProvider.get(), (AutoList) appProvider.get());
    }

    public static LeadPostingModule_ProvidesRetrofitFactory create(LeadPostingModule module,
            DependencyProvider builderProvider, DependencyProvider clientProvider,
            DependencyProvider appProvider) {
        return new LeadPostingModule_ProvidesRetrofitFactory(module, builderProvider, clientProvider, appProvider);
    }

    public static RetrofitClient providesRetrofit(LeadPostingModule instance, RetrofitBuilder builder,
            OkHttpClient client, AutoList app) {
        // The module's result goes through Checks.checkNotNull before it is handed out.
        RetrofitClient retrofit = instance.providesRetrofit(builder, client, app);
        Checks.checkNotNull(retrofit);
        return retrofit;
    }
}
