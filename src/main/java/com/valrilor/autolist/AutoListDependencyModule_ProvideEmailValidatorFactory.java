package com.valrilor.autolist;

import ak.b_2;

import com.valrilor.autolist.utils.validations.EmailValidator;

import u9.g;

/**
 * Supplies the module's EmailValidator. Each get() call goes back to the module through
 * provideEmailValidator, so any reuse of one instance is up to the module.
 */
public final class AutoListDependencyModule_ProvideEmailValidatorFactory implements b_2 {
  private final AutoListDependencyModule module;

  private AutoListDependencyModule_ProvideEmailValidatorFactory(AutoListDependencyModule module) {
    this.module = module;
  }

  public static AutoListDependencyModule_ProvideEmailValidatorFactory create(
      AutoListDependencyModule module) {
    return new AutoListDependencyModule_ProvideEmailValidatorFactory(module);
  }

  public static EmailValidator provideEmailValidator(AutoListDependencyModule instance) {
    EmailValidator validator = instance.provideEmailValidator();
    g.g(validator);
    return validator;
  }

  @Override
  public EmailValidator get() {
    return provideEmailValidator(module);
  }
}
