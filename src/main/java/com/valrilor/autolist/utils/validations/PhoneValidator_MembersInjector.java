/*
 * Writes a given ValidationsRepository straight into a PhoneValidator's field, replacing any
 * earlier value.
 */
package com.valrilor.autolist.utils.validations;

public abstract class PhoneValidator_MembersInjector {
  public static void injectValidationsRepository(PhoneValidator instance,
      ValidationsRepository validationsRepository) {
    instance.validationsRepository = validationsRepository;
  }
}
