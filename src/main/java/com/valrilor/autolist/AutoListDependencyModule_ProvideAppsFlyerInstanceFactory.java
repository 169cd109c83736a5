/*
 * Hands the AutoList application from appProvider to the module's provideAppsFlyerInstance and
 * returns the AppsFlyerLib it gives back, refusing a null through Preconditions.checkNotNull.
 */
package com.valrilor.autolist;

import com.appsflyer.AppsFlyerLib;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class AutoListDependencyModule_ProvideAppsFlyerInstanceFactory implements Provider {

    private final AutoListDependencyModule module;
    private final Provider appProvider;

    private AutoListDependencyModule_ProvideAppsFlyerInstanceFactory(AutoListDependencyModule module, Provider appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }

    public static AutoListDependencyModule_ProvideAppsFlyerInstanceFactory create(AutoListDependencyModule module, Provider appProvider) {
        return new AutoListDependencyModule_ProvideAppsFlyerInstanceFactory(module, appProvider);
    }

    /**
     * Usable without a factory instance, for callers that already hold both the module and the
     * app.
     */
    public static AppsFlyerLib provideAppsFlyerInstance(AutoListDependencyModule module, AutoList app) {
        AppsFlyerLib appsFlyerLib = module.provideAppsFlyerInstance(app);
        Preconditions.checkNotNull(appsFlyerLib);
        return appsFlyerLib;
    }

    @Override
    public AppsFlyerLib get() {
        // Fetches the app anew on every call; a provider that yields something other than an
        // AutoList fails at this cast.
        return provideAppsFlyerInstance(this.module, ((AutoList) this.appProvider.get()));
    }
}
