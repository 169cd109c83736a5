/*
 * Sets the phone validator on a PhoneFieldLayout by writing straight to its field.
 */
package com.valrilor.autolist.views;

import com.valrilor.autolist.utils.validations.PhoneValidator;

public abstract class PhoneFieldLayout_MembersInjector {
  public static void injectPhoneValidator(PhoneFieldLayout instance, PhoneValidator phoneValidator) {
    instance.phoneValidator = phoneValidator;
  }
}
