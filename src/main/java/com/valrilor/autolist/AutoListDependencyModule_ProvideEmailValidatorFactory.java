/*
 * Supplies an EmailValidator to a Dagger graph from the module passed to create. get and the
 * static provideEmailValidator share one path, so code that calls the static method directly gets
 * the same null check.
 */
package com.valrilor.autolist;

import javax.inject.Provider;

import com.valrilor.autolist.utils.validations.EmailValidator;

import dagger.internal.Preconditions;

public final class AutoListDependencyModule_ProvideEmailValidatorFactory implements Provider {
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
    // A null from the module ends here with an exception rather than reaching the class being
    // injected.
    Preconditions.checkNotNullFromProvides(validator);
    return validator;
  }

  @Override
  public EmailValidator get() {
    return provideEmailValidator(module);
  }
}
