/*
 * Places the given AnimationUtils into an AuthLoginFragment's animationUtils field, which the form
 * toggle's fades use.
 */
package com.valrilor.autolist.fragments.dialogs;

import com.valrilor.autolist.utils.AnimationUtils;

public abstract class AuthLoginFragment_MembersInjector {
  public static void injectAnimationUtils(AuthLoginFragment instance,
      AnimationUtils animationUtils) {
    instance.animationUtils = animationUtils;
  }
}
