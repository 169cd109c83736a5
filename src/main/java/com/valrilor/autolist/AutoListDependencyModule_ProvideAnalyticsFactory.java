/*
 * Supplies the Analytics instance for injection by asking the held module for it and refusing a
 * null result, so get either returns a non-null Analytics or throws.
 */
package com.valrilor.autolist;

import com.valrilor.autolist.utils.Analytics;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class AutoListDependencyModule_ProvideAnalyticsFactory implements Factory {
    public final AutoListDependencyModule module;

    public AutoListDependencyModule_ProvideAnalyticsFactory(AutoListDependencyModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        Analytics analytics = this.module.provideAnalytics();
        // Throws a NullPointerException carrying this message when the module returns null.
        Preconditions.checkNotNull(analytics, "Cannot return null from a non-@Nullable @Provides method");
        return analytics;
    }
}
