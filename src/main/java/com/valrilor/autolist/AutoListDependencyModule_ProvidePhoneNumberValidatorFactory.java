/*
 * Supplies the PhoneValidator that is bound as the phone number validator. create stores one
 * module, and each get call asks that module again through providePhoneNumberValidator, refusing a
 * null result.
 */
package com.valrilor.autolist;

import javax.inject.Provider;

import com.valrilor.autolist.utils.validations.PhoneValidator;

import dagger.internal.Preconditions;

public final class AutoListDependencyModule_ProvidePhoneNumberValidatorFactory implements Provider {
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
    // Stops a null validator with an exception, so the fault shows where the dependency is built.
    Preconditions.checkNotNullFromProvides(validator);
    return validator;
  }

  @Override
  public PhoneValidator get() {
    return providePhoneNumberValidator(module);
  }
}
