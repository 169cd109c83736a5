package com.valrilor.autolist;

import kotlin.coroutines.CoroutineContext;

import unnamed.kh;
import unnamed.p04;
import unnamed.xm0;

/**
 * Factory for a CoroutineContext that the module builds from an xm0 value supplied by
 * dispatcherProvider.
 */
public final class AutoListDependencyModule_ProvidesIOCoroutineContextFactory implements p04 {
    private final AutoListDependencyModule module;

    private final p04 dispatcherProvider;

    private AutoListDependencyModule_ProvidesIOCoroutineContextFactory(
            AutoListDependencyModule module, p04 dispatcherProvider) {
        this.module = module;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static AutoListDependencyModule_ProvidesIOCoroutineContextFactory create(
            AutoListDependencyModule module, p04 dispatcherProvider) {
        return new AutoListDependencyModule_ProvidesIOCoroutineContextFactory(module,
            dispatcherProvider);
    }

    /**
     * Static form for callers that already hold the xm0 value. The context passes through kh.d
     * before it is returned.
     */
    public static CoroutineContext providesIOCoroutineContext(AutoListDependencyModule instance,
               xm0 dispatcher) {
        CoroutineContext context = instance.providesIOCoroutineContext(dispatcher);
        kh.d(context);
        return context;
    }

    @Override
    public CoroutineContext get() {
        // Each get() asks dispatcherProvider again and casts its value to xm0, and any other type
        // throws here.
        return providesIOCoroutineContext(module, (xm0) dispatcherProvider.get());
    }
}
