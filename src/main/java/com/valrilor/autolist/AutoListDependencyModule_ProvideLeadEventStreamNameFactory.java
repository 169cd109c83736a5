/*
 * Supplies the lead event stream name as a String. get() takes the AutoList app from appProvider
 * and passes it to the module's provideLeadEventStreamName, then returns the checked name. Nothing
 * is cached, so each get() asks the provider and the module again.
 */
package com.valrilor.autolist;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AutoListDependencyModule_ProvideLeadEventStreamNameFactory implements Provider {
    private final AutoListDependencyModule module;

    private final Provider appProvider;

    private AutoListDependencyModule_ProvideLeadEventStreamNameFactory(AutoListDependencyModule module,
               Provider appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }

    public static AutoListDependencyModule_ProvideLeadEventStreamNameFactory create(AutoListDependencyModule module,
            Provider appProvider) {
        return new AutoListDependencyModule_ProvideLeadEventStreamNameFactory(module,
            appProvider);
    }

    /**
     * The name comes from the module and passes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static String provideLeadEventStreamName(AutoListDependencyModule instance,
               AutoList app) {
        String streamName = instance.provideLeadEventStreamName(app);
        Preconditions.checkNotNullFromProvides(streamName);
        return streamName;
    }

    @Override
    public String get() {
        // appProvider is raw, so its value is cast to AutoList, and any other type throws
        // ClassCastException here.
        return provideLeadEventStreamName(module, (AutoList) appProvider.get());
    }
}
