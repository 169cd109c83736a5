package com.valrilor.autolist;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import unnamed.ss1;

/**
 * Factory for the ss1 value from the module's providesGenerativeModel, with the module as its only
 * input.
 */
public final class AutoListDependencyModule_ProvidesGenerativeModelFactory implements Provider {
    private final AutoListDependencyModule module;

    private AutoListDependencyModule_ProvidesGenerativeModelFactory(
            AutoListDependencyModule module) {
        this.module = module;
    }

    public static AutoListDependencyModule_ProvidesGenerativeModelFactory create(
            AutoListDependencyModule module) {
        return new AutoListDependencyModule_ProvidesGenerativeModelFactory(module);
    }

    /**
     * The module's result passes through kh.d before it is returned.
     */
    public static ss1 providesGenerativeModel(AutoListDependencyModule instance) {
        ss1 model = instance.providesGenerativeModel();
        Preconditions.d(model);
        return model;
    }

    @Override
    public ss1 get() {
        return providesGenerativeModel(module);
    }
}
