package com.valrilor.autolist;

import com.appsflyer.AppsFlyerLib;

import unnamed.DependencyProvider;
import unnamed.Preconditions;

/**
 * Hands the application object to the module to get the AppsFlyerLib instance; nothing is cached
 * here.
 */
public final class AutoListDependencyModule_ProvideAppsFlyerInstanceFactory implements DependencyProvider {

    private final AutoListDependencyModule module;
    private final DependencyProvider appProvider;

    private AutoListDependencyModule_ProvideAppsFlyerInstanceFactory(AutoListDependencyModule module, DependencyProvider appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }

    public static AutoListDependencyModule_ProvideAppsFlyerInstanceFactory create(AutoListDependencyModule module, DependencyProvider appProvider) {
        return new AutoListDependencyModule_ProvideAppsFlyerInstanceFactory(module, appProvider);
    }

    /**
     * Rejects a null instance from the module so callers never receive null.
     */
    public static AppsFlyerLib provideAppsFlyerInstance(AutoListDependencyModule module, AutoList app) {
        AppsFlyerLib appsFlyerLib = module.provideAppsFlyerInstance(app);
        Preconditions.checkNotNull(appsFlyerLib);
        return appsFlyerLib;
    }

    @Override
    public AppsFlyerLib get() {
        // The cast fails with ClassCastException if appProvider yields something other than
        // AutoList.
        return provideAppsFlyerInstance(this.module, ((AutoList) this.appProvider.get()));
    }
}
