/*
 * Supplies the LeadRetryConfig that the module's provideLeadRetryConfig builds, with the module as
 * the only input. create stores the module, and get() delegates to the static method, so each call
 * reaches the module again.
 */
package com.valrilor.autolist;

import com.valrilor.autolist.services.leadposting.LeadRetryConfig;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AutoListDependencyModule_ProvideLeadRetryConfigFactory implements Provider {
    private final AutoListDependencyModule module;

    /**
     * Private, so create is the only way to build this factory.
     */
    private AutoListDependencyModule_ProvideLeadRetryConfigFactory(AutoListDependencyModule module) {
        this.module = module;
    }

    public static AutoListDependencyModule_ProvideLeadRetryConfigFactory create(AutoListDependencyModule module) {
        return new AutoListDependencyModule_ProvideLeadRetryConfigFactory(module);
    }

    /**
     * Static form that can be called without a factory instance. The config passes through Preconditions.checkNotNullFromProvides
     * first.
     */
    public static LeadRetryConfig provideLeadRetryConfig(AutoListDependencyModule instance) {
        LeadRetryConfig config = instance.provideLeadRetryConfig();
        // A null config stops here with NullPointerException.
        Preconditions.checkNotNullFromProvides(config);
        return config;
    }

    @Override
    public LeadRetryConfig get() {
        return provideLeadRetryConfig(module);
    }
}
