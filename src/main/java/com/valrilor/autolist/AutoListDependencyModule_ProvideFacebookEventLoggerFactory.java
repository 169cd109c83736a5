/*
 * Asks the module for the Facebook AppEventsLogger built from the AutoList application that
 * appProvider supplies, and returns it after Preconditions.checkNotNull.
 */
package com.valrilor.autolist;

import javax.inject.Provider;
import com.facebook.appevents.AppEventsLogger;
import dagger.internal.Preconditions;

public final class AutoListDependencyModule_ProvideFacebookEventLoggerFactory implements Provider {

    private final AutoListDependencyModule module;
    private final Provider appProvider;

    private AutoListDependencyModule_ProvideFacebookEventLoggerFactory(AutoListDependencyModule module, Provider appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }

    public static AutoListDependencyModule_ProvideFacebookEventLoggerFactory create(AutoListDependencyModule module, Provider appProvider) {
        return new AutoListDependencyModule_ProvideFacebookEventLoggerFactory(module, appProvider);
    }

    /**
     * Static so that code holding the module and the app can build the logger without creating
     * this factory.
     */
    public static AppEventsLogger provideFacebookEventLogger(AutoListDependencyModule module, AutoList app) {
        AppEventsLogger logger = module.provideFacebookEventLogger(app);
        Preconditions.checkNotNull(logger);
        return logger;
    }

    @Override
    public AppEventsLogger get() {
        // Each call reads the app again and asks the module again; nothing is kept between calls.
        return provideFacebookEventLogger(this.module, ((AutoList) this.appProvider.get()));
    }
}
