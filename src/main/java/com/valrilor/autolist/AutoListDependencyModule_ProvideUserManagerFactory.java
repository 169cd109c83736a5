/*
 * Supplies a UserManager to a Dagger graph; each get call asks the module held since create for
 * one and throws if the module returns null.
 */
package com.valrilor.autolist;

import javax.inject.Provider;

import com.valrilor.autolist.utils.UserManager;

import dagger.internal.Preconditions;

public final class AutoListDependencyModule_ProvideUserManagerFactory implements Provider {
  private final AutoListDependencyModule module;

  private AutoListDependencyModule_ProvideUserManagerFactory(AutoListDependencyModule module) {
    this.module = module;
  }

  public static AutoListDependencyModule_ProvideUserManagerFactory create(
      AutoListDependencyModule module) {
    return new AutoListDependencyModule_ProvideUserManagerFactory(module);
  }

  /**
   * Callable without a factory instance; get passes its stored module here.
   */
  public static UserManager provideUserManager(AutoListDependencyModule instance) {
    UserManager manager = instance.provideUserManager();
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }

  @Override
  public UserManager get() {
    return provideUserManager(module);
  }
}
