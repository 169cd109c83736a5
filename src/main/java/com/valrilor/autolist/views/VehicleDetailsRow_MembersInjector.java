/*
 * Stores the animation helper in a VehicleDetailsRow's package-visible field through a single
 * static setter.
 */
package com.valrilor.autolist.views;

import com.valrilor.autolist.utils.AnimationUtils;

public abstract class VehicleDetailsRow_MembersInjector {

  public static void injectAnimationUtils(VehicleDetailsRow instance,
      AnimationUtils animationUtils) {
    instance.animationUtils = animationUtils;
  }
}
