/*
 * Derives an Android Context from the AutoList application through the module's provideContext;
 * appProvider is read on each get, and a null Context is rejected with Preconditions.checkNotNull.
 */
package com.valrilor.autolist;

import android.content.Context;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class AutoListDependencyModule_ProvideContextFactory implements Provider {

    private final AutoListDependencyModule module;
    private final Provider appProvider;

    private AutoListDependencyModule_ProvideContextFactory(AutoListDependencyModule module, Provider appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }

    public static AutoListDependencyModule_ProvideContextFactory create(AutoListDependencyModule module, Provider appProvider) {
        return new AutoListDependencyModule_ProvideContextFactory(module, appProvider);
    }

    public static Context provideContext(AutoListDependencyModule module, AutoList app) {
        Context context = module.provideContext(app);
        Preconditions.checkNotNull(context);
        return context;
    }

    @Override
    public Context get() {
        // The AutoList cast requires appProvider to yield that application type; any other Context
        // would fail here before the module is called.
        return provideContext(this.module, ((AutoList) this.appProvider.get()));
    }
}
