/*
 * Supplies a NonEmptyTextValidator to a Dagger graph. create stores the module, and both get and
 * the static provideNonEmptyTextValidator end in one call to the module's method followed by a
 * null check.
 */
package com.valrilor.autolist;

import javax.inject.Provider;

import com.valrilor.autolist.utils.validations.NonEmptyTextValidator;

import dagger.internal.Preconditions;

public final class AutoListDependencyModule_ProvideNonEmptyTextValidatorFactory implements Provider {
  private final AutoListDependencyModule module;

  private AutoListDependencyModule_ProvideNonEmptyTextValidatorFactory(
      AutoListDependencyModule module) {
    this.module = module;
  }

  public static AutoListDependencyModule_ProvideNonEmptyTextValidatorFactory create(
      AutoListDependencyModule module) {
    return new AutoListDependencyModule_ProvideNonEmptyTextValidatorFactory(module);
  }

  public static NonEmptyTextValidator provideNonEmptyTextValidator(
      AutoListDependencyModule instance) {
    NonEmptyTextValidator validator = instance.provideNonEmptyTextValidator();
    // A null from the module raises an exception here, at injection time, not later when the
    // validator is used.
    Preconditions.checkNotNullFromProvides(validator);
    return validator;
  }

  @Override
  public NonEmptyTextValidator get() {
    return provideNonEmptyTextValidator(module);
  }
}
