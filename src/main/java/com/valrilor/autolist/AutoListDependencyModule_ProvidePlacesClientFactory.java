package com.valrilor.autolist;

import unnamed.hv3;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the hv3 value that the module's providePlacesClient builds from the AutoList app.
 */
public final class AutoListDependencyModule_ProvidePlacesClientFactory implements Provider {
    private final AutoListDependencyModule module;

    private final Provider appProvider;

    private AutoListDependencyModule_ProvidePlacesClientFactory(AutoListDependencyModule module,
               Provider appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }

    public static AutoListDependencyModule_ProvidePlacesClientFactory create(
            AutoListDependencyModule module,
            Provider appProvider) {
        return new AutoListDependencyModule_ProvidePlacesClientFactory(module,
            appProvider);
    }

    /**
     * Static form for callers that already hold the app. The result passes through kh.d before it
     * is returned.
     */
    public static hv3 providePlacesClient(AutoListDependencyModule instance,
               AutoList app) {
        hv3 placesClient = instance.providePlacesClient(app);
        Preconditions.d(placesClient);
        return placesClient;
    }

    @Override
    public hv3 get() {
        // Each get() asks the app provider again and casts its value to AutoList.
        return providePlacesClient(module, (AutoList) appProvider.get());
    }
}
