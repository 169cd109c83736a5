/*
 * Supplies a NameFieldLayout with its non-empty text validator by assigning the instance's field
 * directly.
 */
package com.valrilor.autolist.views;

import com.valrilor.autolist.utils.validations.NonEmptyTextValidator;

public abstract class NameFieldLayout_MembersInjector {
  public static void injectNonEmptyTextValidator(NameFieldLayout instance,
      NonEmptyTextValidator nonEmptyTextValidator) {
    instance.nonEmptyTextValidator = nonEmptyTextValidator;
  }
}
