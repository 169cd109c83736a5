/*
 * Supplies a GeocodeHelper on request. create stores the module and two raw providers. Each get()
 * pulls a Context and a GoogleMapsApi from them and hands both to the module through the static
 * method of the same name. It then returns the checked result. No result is kept, so every get()
 * asks both providers and the module again.
 */
package com.valrilor.autolist;

import android.content.Context;

import com.valrilor.autolist.utils.location.GeocodeHelper;
import com.valrilor.autolist.utils.location.GoogleMapsApi;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AutoListDependencyModule_ProvideGeocodeHelperSuspendFactory implements Provider {
    private final AutoListDependencyModule module;

    /**
     * These are raw Provider fields, so their values arrive as Object and are cast in get(). A
     * provider that yields another type fails there with ClassCastException. Java evaluates the
     * arguments left to right, so contextProvider is asked first.
     */
    private final Provider contextProvider, googleMapsApiProvider;

    private AutoListDependencyModule_ProvideGeocodeHelperSuspendFactory(AutoListDependencyModule module,
               Provider contextProvider,
               Provider googleMapsApiProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.googleMapsApiProvider = googleMapsApiProvider;
    }

    public static AutoListDependencyModule_ProvideGeocodeHelperSuspendFactory create(AutoListDependencyModule module,
            Provider contextProvider,
            Provider googleMapsApiProvider) {
        return new AutoListDependencyModule_ProvideGeocodeHelperSuspendFactory(module,
            contextProvider,
            googleMapsApiProvider);
    }

    /**
     * Static form for callers that already hold both arguments. The helper passes through Preconditions.checkNotNullFromProvides
     * before it is returned.
     */
    public static GeocodeHelper provideGeocodeHelperSuspend(AutoListDependencyModule instance,
               Context context, GoogleMapsApi googleMapsApi) {
        GeocodeHelper helper = instance.provideGeocodeHelperSuspend(context, googleMapsApi);
        Preconditions.checkNotNullFromProvides(helper);
        return helper;
    }

    @Override
    public GeocodeHelper get() {
        return provideGeocodeHelperSuspend(module, (Context) contextProvider.get(),
            (GoogleMapsApi) googleMapsApiProvider.get());
    }
}
