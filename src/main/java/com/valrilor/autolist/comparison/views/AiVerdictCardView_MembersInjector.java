/*
 * Sets an AiVerdictCardView's animation utilities field directly, storing the given value
 * unchecked.
 */
package com.valrilor.autolist.comparison.views;

import com.valrilor.autolist.utils.AnimationUtils;

public abstract class AiVerdictCardView_MembersInjector {
  public static void injectAnimationUtils(AiVerdictCardView instance,
      AnimationUtils animationUtils) {
    instance.animationUtils = animationUtils;
  }
}
