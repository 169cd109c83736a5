package com.valrilor.autolist;

import ak.b_2;

import com.valrilor.autolist.utils.validations.NonEmptyTextValidator;

import u9.g;

/**
 * Supplies the module's NonEmptyTextValidator. get() delegates to the static
 * provideNonEmptyTextValidator, so both paths return whatever the module hands back on that call.
 */
public final class AutoListDependencyModule_ProvideNonEmptyTextValidatorFactory implements b_2 {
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
    g.g(validator);
    return validator;
  }

  @Override
  public NonEmptyTextValidator get() {
    return provideNonEmptyTextValidator(module);
  }
}
