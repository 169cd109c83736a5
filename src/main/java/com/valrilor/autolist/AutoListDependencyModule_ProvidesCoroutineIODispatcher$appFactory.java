package com.valrilor.autolist;

import unnamed.kh;
import unnamed.p04;
import unnamed.xm0;

/**
 * Factory for the xm0 value from the module's providesCoroutineIODispatcher$app. The $app suffix
 * is part of the module's method name, and calls here must match it exactly.
 */
public final class AutoListDependencyModule_ProvidesCoroutineIODispatcher$appFactory implements p04 {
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
     * The result passes through kh.d before it is returned.
     */
    public static xm0 providesCoroutineIODispatcher$app(
            AutoListDependencyModule instance) {
        xm0 dispatcher = instance.providesCoroutineIODispatcher$app();
        kh.d(dispatcher);
        return dispatcher;
    }

    @Override
    public xm0 get() {
        return providesCoroutineIODispatcher$app(module);
    }
}
