/*
 * Writes the given AnimationUtils straight into the view's field, replacing any earlier value
 * unchecked.
 */
package com.valrilor.autolist.views.surveyviews;

import com.valrilor.autolist.utils.AnimationUtils;

public final class SurveyYesNoView_MembersInjector {
  public static void injectAnimationUtils(SurveyYesNoView instance, AnimationUtils animationUtils) {
    instance.animationUtils = animationUtils;
  }
}
