package com.valrilor.autolist;

import com.google.android.libraries.places.api.net.PlacesClient;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the PlacesClient value that the module's providePlacesClient builds from the AutoList app.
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
     * Static form for callers that already hold the app. The result passes through Preconditions.checkNotNullFromProvides before it
     * is returned.
     */
    public static PlacesClient providePlacesClient(AutoListDependencyModule instance,
               AutoList app) {
        PlacesClient placesClient = instance.providePlacesClient(app);
        Preconditions.checkNotNullFromProvides(placesClient);
        return placesClient;
    }

    @Override
    public PlacesClient get() {
        // Each get() asks the app provider again and casts its value to AutoList.
        return providePlacesClient(module, (AutoList) appProvider.get());
    }
}
