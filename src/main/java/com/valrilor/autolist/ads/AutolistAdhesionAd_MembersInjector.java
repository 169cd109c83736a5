/*
 * Writes injected collaborators into the fields of an existing ad view. Each method sets one field
 * with no null check and does not depend on the other.
 */
package com.valrilor.autolist.ads;

import com.valrilor.autolist.utils.AnimationUtils;

public abstract class AutolistAdhesionAd_MembersInjector {
  public static void injectAdStateManager(AutolistAdhesionAd instance,
      AdhesionAdStateManager adStateManager) {
    instance.adStateManager = adStateManager;
  }

  public static void injectAnimationUtils(AutolistAdhesionAd instance,
      AnimationUtils animationUtils) {
    instance.animationUtils = animationUtils;
  }
}
