package com.valrilor.autolist;

import ak.b_2;

import com.valrilor.autolist.utils.validations.ZipValidator;

import u9.g;

/**
 * Supplies the module's ZipValidator. Each get() call goes back to the module through
 * provideZipValidator, so any reuse of one instance is up to the module.
 */
public final class AutoListDependencyModule_ProvideZipValidatorFactory implements b_2 {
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
    g.g(validator);
    return validator;
  }

  @Override
  public ZipValidator get() {
    return provideZipValidator(module);
  }
}
