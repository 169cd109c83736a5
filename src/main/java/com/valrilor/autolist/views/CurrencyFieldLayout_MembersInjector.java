/*
 * Gives a CurrencyFieldLayout its non-empty currency validator by writing the field directly; the
 * value is not checked for null here.
 */
package com.valrilor.autolist.views;

import com.valrilor.autolist.utils.validations.NonEmptyCurrencyValidator;

public abstract class CurrencyFieldLayout_MembersInjector {

  public static void injectCurrencyValidator(CurrencyFieldLayout instance,
      NonEmptyCurrencyValidator currencyValidator) {
    instance.currencyValidator = currencyValidator;
  }
}
