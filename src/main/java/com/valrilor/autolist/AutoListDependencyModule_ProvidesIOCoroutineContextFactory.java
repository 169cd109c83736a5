package com.valrilor.autolist;

import kotlin.coroutines.CoroutineContext;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Factory for a CoroutineContext that the module builds from a CoroutineDispatcher value supplied by
 * dispatcherProvider.
 */
public final class AutoListDependencyModule_ProvidesIOCoroutineContextFactory implements Provider {
    private final AutoListDependencyModule module;

    private final Provider dispatcherProvider;

    private AutoListDependencyModule_ProvidesIOCoroutineContextFactory(
            AutoListDependencyModule module, Provider dispatcherProvider) {
        this.module = module;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static AutoListDependencyModule_ProvidesIOCoroutineContextFactory create(
            AutoListDependencyModule module, Provider dispatcherProvider) {
        return new AutoListDependencyModule_ProvidesIOCoroutineContextFactory(module,
            dispatcherProvider);
    }

    /**
     * Static form for callers that already hold the CoroutineDispatcher value. The context passes through Preconditions.checkNotNullFromProvides
     * before it is returned.
     */
    public static CoroutineContext providesIOCoroutineContext(AutoListDependencyModule instance,
               CoroutineDispatcher dispatcher) {
        CoroutineContext context = instance.providesIOCoroutineContext(dispatcher);
        Preconditions.checkNotNullFromProvides(context);
        return context;
    }

    @Override
    public CoroutineContext get() {
        // Each get() asks dispatcherProvider again and casts its value to CoroutineDispatcher, and any other type
        // throws here.
        return providesIOCoroutineContext(module, (CoroutineDispatcher) dispatcherProvider.get());
    }
}
