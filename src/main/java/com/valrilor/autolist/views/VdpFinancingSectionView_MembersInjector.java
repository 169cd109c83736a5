/*
 * Sets AnimationUtils on a VdpFinancingSectionView by writing its field directly, with no setter
 * call.
 */
package com.valrilor.autolist.views;

import com.valrilor.autolist.utils.AnimationUtils;

public final class VdpFinancingSectionView_MembersInjector {
  public static void injectAnimationUtils(VdpFinancingSectionView instance,
      AnimationUtils animationUtils) {
    instance.animationUtils = animationUtils;
  }
}
