package com.valrilor.autolist;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Factory for the CoroutineDispatcher value from the module's providesCoroutineIODispatcher$app. The $app suffix
 * is part of the module's method name, and calls here must match it exactly.
 */
public final class AutoListDependencyModule_ProvidesCoroutineIODispatcher$appFactory implements Provider {
    private final AutoListDependencyModule module;

    private AutoListDependencyModule_ProvidesCoroutineIODispatcher$appFactory(
            AutoListDependencyModule module) {
        this.module = module;
    }

    public static AutoListDependencyModule_ProvidesCoroutineIODispatcher$appFactory create(
            AutoListDependencyModule module) {
        return new AutoListDependencyModule_ProvidesCoroutineIODispatcher$appFactory(module);
    }

    /**
     * The result passes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static CoroutineDispatcher providesCoroutineIODispatcher$app(
            AutoListDependencyModule instance) {
        CoroutineDispatcher dispatcher = instance.providesCoroutineIODispatcher$app();
        Preconditions.checkNotNullFromProvides(dispatcher);
        return dispatcher;
    }

    @Override
    public CoroutineDispatcher get() {
        return providesCoroutineIODispatcher$app(module);
    }
}
