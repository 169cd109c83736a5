/*
 * Assigns the animation helper to a VehicleContactView's field, replacing any value already stored
 * there.
 */
package com.valrilor.autolist.views;

import com.valrilor.autolist.utils.AnimationUtils;

public abstract class VehicleContactView_MembersInjector {

  public static void injectAnimationUtils(VehicleContactView instance,
      AnimationUtils animationUtils) {
    instance.animationUtils = animationUtils;
  }
}
