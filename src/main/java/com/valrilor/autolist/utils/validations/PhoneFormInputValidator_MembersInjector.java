/*
 * Sets the repository and event-emitter fields of an existing PhoneFormInputValidator by direct
 * assignment. Each method touches only its own field, so the caller may run them in either order.
 */
package com.valrilor.autolist.utils.validations;

import com.valrilor.autolist.clean.domain.events.ApiEventEmitter;

public abstract class PhoneFormInputValidator_MembersInjector {
  /**
   * A second call replaces the earlier repository, and a null argument is stored unchanged.
   */
  public static void injectValidationsRepository(
      PhoneFormInputValidator instance, ValidationsRepository validationsRepository) {
    instance.validationsRepository = validationsRepository;
  }

  public static void injectApiEventEmitter(
      PhoneFormInputValidator instance, ApiEventEmitter apiEventEmitter) {
    instance.apiEventEmitter = apiEventEmitter;
  }
}
