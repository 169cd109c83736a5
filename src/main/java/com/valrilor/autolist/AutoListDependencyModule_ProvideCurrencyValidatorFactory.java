/*
 * Supplies a currency validator for dependency injection. get and get_2 both call the static
 * provideCurrencyValidator, which calls the module's own method and rejects a null result through
 * Dagger's check. A module that returns null therefore fails at the moment of lookup instead of
 * passing null on.
 */
package com.valrilor.autolist;

import com.valrilor.autolist.utils.validations.NonEmptyCurrencyValidator;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AutoListDependencyModule_ProvideCurrencyValidatorFactory implements Provider {
  private final AutoListDependencyModule module;

  private AutoListDependencyModule_ProvideCurrencyValidatorFactory(AutoListDependencyModule module) {
    this.module = module;
  }

  @Override
  public NonEmptyCurrencyValidator get() {
    return get_2();
  }

  public NonEmptyCurrencyValidator get_2() {
    return provideCurrencyValidator(module);
  }

  /**
   * The constructor is private, so this is the only way to build a factory.
   */
  public static AutoListDependencyModule_ProvideCurrencyValidatorFactory create(
      AutoListDependencyModule module) {
    return new AutoListDependencyModule_ProvideCurrencyValidatorFactory(module);
  }

  public static NonEmptyCurrencyValidator provideCurrencyValidator(AutoListDependencyModule instance) {
    NonEmptyCurrencyValidator validator = instance.provideCurrencyValidator();
    Preconditions.checkNotNullFromProvides(validator);
    return validator;
  }
}
