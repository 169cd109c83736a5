/*
 * Supplies a Tracker that the module builds from the AutoList app. Each get() takes the app from
 * appProvider, casts it to AutoList and passes it to the static providesTracker, which calls the
 * module and checks the result. Nothing is kept between calls.
 */
package com.valrilor.autolist;

import com.valrilor.instrumentation.Tracker;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AutoListDependencyModule_ProvidesTrackerFactory implements Provider {
    private final AutoListDependencyModule module;

    /**
     * This is a raw Provider, so the app arrives as Object, and any other type throws
     * ClassCastException at the cast in get().
     */
    private final Provider appProvider;

    private AutoListDependencyModule_ProvidesTrackerFactory(AutoListDependencyModule module,
               Provider appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }

    public static AutoListDependencyModule_ProvidesTrackerFactory create(
            AutoListDependencyModule module, Provider appProvider) {
        return new AutoListDependencyModule_ProvidesTrackerFactory(module,
            appProvider);
    }

    /**
     * Static form for callers that already hold the app. The tracker passes through Preconditions.checkNotNullFromProvides before it
     * is returned.
     */
    public static Tracker providesTracker(AutoListDependencyModule instance,
               AutoList app) {
        Tracker tracker = instance.providesTracker(app);
        Preconditions.checkNotNullFromProvides(tracker);
        return tracker;
    }

    @Override
    public Tracker get() {
        return providesTracker(module, (AutoList) appProvider.get());
    }
}
