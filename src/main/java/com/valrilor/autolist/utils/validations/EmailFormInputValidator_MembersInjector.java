/*
 * Sets the two dependency fields of an already constructed EmailFormInputValidator, one static
 * method per field. The methods assign the fields directly, so those fields must be visible within
 * this package, and each call is independent of the other.
 */
package com.valrilor.autolist.utils.validations;

import com.valrilor.autolist.clean.domain.events.ApiEventEmitter;

public abstract class EmailFormInputValidator_MembersInjector {
  /**
   * Overwrites any value already in the field, and a null argument is stored as null.
   */
  public static void injectValidationsRepository(
      EmailFormInputValidator instance, ValidationsRepository validationsRepository) {
    instance.validationsRepository = validationsRepository;
  }

  public static void injectApiEventEmitter(
      EmailFormInputValidator instance, ApiEventEmitter apiEventEmitter) {
    instance.apiEventEmitter = apiEventEmitter;
  }
}
