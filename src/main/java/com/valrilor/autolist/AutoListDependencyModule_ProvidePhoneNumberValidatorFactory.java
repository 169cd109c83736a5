package com.valrilor.autolist;

import ak.b_2;

import com.valrilor.autolist.utils.validations.PhoneValidator;

import u9.g;

/**
 * Supplies the module's PhoneValidator. get() delegates to the static providePhoneNumberValidator,
 * which asks the module again on every call because this factory caches nothing.
 */
public final class AutoListDependencyModule_ProvidePhoneNumberValidatorFactory implements b_2 {
  private final AutoListDependencyModule module;

  private AutoListDependencyModule_ProvidePhoneNumberValidatorFactory(
      AutoListDependencyModule module) {
    this.module = module;
  }

  public static AutoListDependencyModule_ProvidePhoneNumberValidatorFactory create(
      AutoListDependencyModule module) {
    return new AutoListDependencyModule_ProvidePhoneNumberValidatorFactory(module);
  }

  public static PhoneValidator providePhoneNumberValidator(AutoListDependencyModule instance) {
    PhoneValidator validator = instance.providePhoneNumberValidator();
    g.g(validator);
    return validator;
  }

  @Override
  public PhoneValidator get() {
    return providePhoneNumberValidator(module);
  }
}
