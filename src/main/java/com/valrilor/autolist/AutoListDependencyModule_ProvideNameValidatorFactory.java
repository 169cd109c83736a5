/*
 * Supplies the FullNameValidator that is bound as the name validator: each get call asks the
 * module given to create for one through provideNameValidator, and a null answer is refused.
 */
package com.valrilor.autolist;

import javax.inject.Provider;

import com.valrilor.autolist.utils.validations.FullNameValidator;

import dagger.internal.Preconditions;

public final class AutoListDependencyModule_ProvideNameValidatorFactory implements Provider {
  private final AutoListDependencyModule module;

  private AutoListDependencyModule_ProvideNameValidatorFactory(AutoListDependencyModule module) {
    this.module = module;
  }

  public static AutoListDependencyModule_ProvideNameValidatorFactory create(
      AutoListDependencyModule module) {
    return new AutoListDependencyModule_ProvideNameValidatorFactory(module);
  }

  public static FullNameValidator provideNameValidator(AutoListDependencyModule instance) {
    FullNameValidator validator = instance.provideNameValidator();
    // Throws if the module returns null, so the failure shows where the validator is built, not
    // where it is used.
    Preconditions.checkNotNullFromProvides(validator);
    return validator;
  }

  @Override
  public FullNameValidator get() {
    return provideNameValidator(module);
  }
}
