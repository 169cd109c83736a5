/*
 * Supplies a ModelOptionsManager to a Dagger graph: create binds one module, and get delegates to
 * the static provideModelOptionsManager, which calls the module's method and throws on a null
 * result.
 */
package com.valrilor.autolist;

import javax.inject.Provider;

import com.valrilor.autolist.utils.ModelOptionsManager;

import dagger.internal.Preconditions;

public final class AutoListDependencyModule_ProvideModelOptionsManagerFactory implements Provider {
  private final AutoListDependencyModule module;

  private AutoListDependencyModule_ProvideModelOptionsManagerFactory(
      AutoListDependencyModule module) {
    this.module = module;
  }

  public static AutoListDependencyModule_ProvideModelOptionsManagerFactory create(
      AutoListDependencyModule module) {
    return new AutoListDependencyModule_ProvideModelOptionsManagerFactory(module);
  }

  /**
   * Static, so a component can call it with a module instance without building a factory object.
   */
  public static ModelOptionsManager provideModelOptionsManager(AutoListDependencyModule instance) {
    ModelOptionsManager manager = instance.provideModelOptionsManager();
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }

  @Override
  public ModelOptionsManager get() {
    return provideModelOptionsManager(module);
  }
}
