/*
 * Hands out the module's WorkerManager through the Provider interface. Each get() calls
 * provideWorkerManager on the stored AutoListDependencyModule, with no caching here, and create()
 * is the only way to build one since the constructor is private.
 */
package com.valrilor.autolist;

import com.valrilor.autolist.services.workers.WorkerManager;
import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

import dagger.internal.Preconditions;

@Instrumented
public final class AutoListDependencyModule_ProvideWorkerManagerFactory implements Provider<WorkerManager> {
  private final AutoListDependencyModule module;

  private AutoListDependencyModule_ProvideWorkerManagerFactory(AutoListDependencyModule module) {
    this.module = module;
  }

  @Override
  public WorkerManager get() {
    return provideWorkerManager(module);
  }

  public static AutoListDependencyModule_ProvideWorkerManagerFactory create(
      AutoListDependencyModule module) {
    return new AutoListDependencyModule_ProvideWorkerManagerFactory(module);
  }

  public static WorkerManager provideWorkerManager(AutoListDependencyModule instance) {
    WorkerManager manager = instance.provideWorkerManager();
    // A null from the module fails here with a NullPointerException instead of reaching the
    // caller.
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
