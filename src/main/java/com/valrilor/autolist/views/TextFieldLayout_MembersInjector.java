/*
 * Gives a TextFieldLayout its non-empty text validator by writing the field directly; the value is
 * not checked for null here.
 */
package com.valrilor.autolist.views;

import com.valrilor.autolist.utils.validations.NonEmptyTextValidator;

public abstract class TextFieldLayout_MembersInjector {

  public static void injectNonEmptyTextValidator(TextFieldLayout instance,
      NonEmptyTextValidator nonEmptyTextValidator) {
    instance.nonEmptyTextValidator = nonEmptyTextValidator;
  }
}
