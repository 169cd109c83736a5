package com.valrilor.autolist;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.google.mlkit.genai.prompt.GenerativeModel;

/**
 * Factory for the GenerativeModel value from the module's providesGenerativeModel, with the module as its only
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
     * The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static GenerativeModel providesGenerativeModel(AutoListDependencyModule instance) {
        GenerativeModel model = instance.providesGenerativeModel();
        Preconditions.checkNotNullFromProvides(model);
        return model;
    }

    @Override
    public GenerativeModel get() {
        return providesGenerativeModel(module);
    }
}
