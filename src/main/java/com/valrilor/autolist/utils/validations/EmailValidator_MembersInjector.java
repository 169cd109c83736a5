/*
 * Writes a given ValidationsRepository straight into an EmailValidator's field, replacing any
 * earlier value.
 */
package com.valrilor.autolist.utils.validations;

public abstract class EmailValidator_MembersInjector {
  public static void injectValidationsRepository(EmailValidator instance,
      ValidationsRepository validationsRepository) {
    instance.validationsRepository = validationsRepository;
  }
}
