/*
 * Supplies a ZipValidator to a Dagger graph: the factory holds the module passed to create, and
 * each get call runs that module's provideZipValidator through the static helper below.
 */
package com.valrilor.autolist;

import javax.inject.Provider;

import com.valrilor.autolist.utils.validations.ZipValidator;

import dagger.internal.Preconditions;

public final class AutoListDependencyModule_ProvideZipValidatorFactory implements Provider {
  private final AutoListDependencyModule module;

  private AutoListDependencyModule_ProvideZipValidatorFactory(AutoListDependencyModule module) {
    this.module = module;
  }

  public static AutoListDependencyModule_ProvideZipValidatorFactory create(
      AutoListDependencyModule module) {
    return new AutoListDependencyModule_ProvideZipValidatorFactory(module);
  }

  public static ZipValidator provideZipValidator(AutoListDependencyModule instance) {
    ZipValidator validator = instance.provideZipValidator();
    // Throws on a null validator, so no injected class receives one.
    Preconditions.checkNotNullFromProvides(validator);
    return validator;
  }

  @Override
  public ZipValidator get() {
    return provideZipValidator(module);
  }
}
