package com.valrilor.autolist;

import com.valrilor.instrumentation.Tracker;

import unnamed.kh;
import unnamed.p04;

/**
 * Factory for a Tracker that the module builds from the AutoList app.
 */
public final class AutoListDependencyModule_ProvidesTrackerFactory implements p04 {
    private final AutoListDependencyModule module;

    private final p04 appProvider;

    private AutoListDependencyModule_ProvidesTrackerFactory(AutoListDependencyModule module,
               p04 appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }

    public static AutoListDependencyModule_ProvidesTrackerFactory create(
            AutoListDependencyModule module, p04 appProvider) {
        return new AutoListDependencyModule_ProvidesTrackerFactory(module,
            appProvider);
    }

    /**
     * Static form for callers that already hold the app. The tracker passes through kh.d before it
     * is returned.
     */
    public static Tracker providesTracker(AutoListDependencyModule instance,
               AutoList app) {
        Tracker tracker = instance.providesTracker(app);
        kh.d(tracker);
        return tracker;
    }

    @Override
    public Tracker get() {
        // The app provider is asked on every get(), and a value that is not an AutoList fails at
        // the cast.
        return providesTracker(module, (AutoList) appProvider.get());
    }
}
