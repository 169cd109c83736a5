/*
 * Supplies a WorkerDispatcher through the Provider interface. Each get() calls
 * provideWorkerDispatcher on the stored AutoListDependencyModule, and nothing is cached here, so
 * what comes back depends on the module. create() is the only way to build one, because the
 * constructor is private.
 */
package com.valrilor.autolist;

import com.valrilor.autolist.services.workers.WorkerDispatcher;
import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

import dagger.internal.Preconditions;

@Instrumented
public final class AutoListDependencyModule_ProvideWorkerDispatcherFactory implements Provider<WorkerDispatcher> {
  private final AutoListDependencyModule module;

  private AutoListDependencyModule_ProvideWorkerDispatcherFactory(AutoListDependencyModule module) {
    this.module = module;
  }

  @Override
  public WorkerDispatcher get() {
    return provideWorkerDispatcher(module);
  }

  public static AutoListDependencyModule_ProvideWorkerDispatcherFactory create(
      AutoListDependencyModule module) {
    return new AutoListDependencyModule_ProvideWorkerDispatcherFactory(module);
  }

  public static WorkerDispatcher provideWorkerDispatcher(AutoListDependencyModule instance) {
    WorkerDispatcher dispatcher = instance.provideWorkerDispatcher();
    // Rejects a null result from the module with a NullPointerException, so callers of get() never
    // receive null.
    Preconditions.checkNotNullFromProvides(dispatcher);
    return dispatcher;
  }
}
