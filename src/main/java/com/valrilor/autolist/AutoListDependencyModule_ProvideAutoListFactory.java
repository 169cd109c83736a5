/*
 * Returns the AutoList application object that the module holds or creates, with no other inputs;
 * get and the static provideAutoList both go through Preconditions.checkNotNull, so a null from
 * the module throws instead of being injected.
 */
package com.valrilor.autolist;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class AutoListDependencyModule_ProvideAutoListFactory implements Provider {

    private final AutoListDependencyModule module;

    private AutoListDependencyModule_ProvideAutoListFactory(AutoListDependencyModule module) {
        this.module = module;
    }

    public static AutoListDependencyModule_ProvideAutoListFactory create(AutoListDependencyModule module) {
        return new AutoListDependencyModule_ProvideAutoListFactory(module);
    }

    public static AutoList provideAutoList(AutoListDependencyModule module) {
        AutoList autoList = module.provideAutoList();
        Preconditions.checkNotNull(autoList);
        return autoList;
    }

    @Override
    public AutoList get() {
        return provideAutoList(this.module);
    }
}
