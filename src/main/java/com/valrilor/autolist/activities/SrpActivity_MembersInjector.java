/*
 * Assigns dependencies to an SrpActivity from outside the class. Each static method writes the
 * supplied object into the matching public field of the given instance, with no null check and no
 * required order between calls.
 */
package com.valrilor.autolist.activities;

import com.valrilor.autolist.clean.domain.events.SrpEventEmitter;
import com.valrilor.autolist.utils.AnimationUtils;
import com.valrilor.autolist.utils.FeatureFlagsManager;
import com.valrilor.autolist.utils.UserEngagementManager;
import com.valrilor.autolist.utils.location.LocationUtils;

public final class SrpActivity_MembersInjector {
  public static void injectAnimationUtils(SrpActivity instance, AnimationUtils animationUtils) {
    instance.animationUtils = animationUtils;
  }

  public static void injectFeatureFlagsManager(SrpActivity instance,
      FeatureFlagsManager featureFlagsManager) {
    instance.featureFlagsManager = featureFlagsManager;
  }

  public static void injectLocationUtils(SrpActivity instance, LocationUtils locationUtils) {
    instance.locationUtils = locationUtils;
  }

  /**
   * The UserEngagementManager lands in the field named feedback, not in one named after its type.
   */
  public static void injectFeedback(SrpActivity instance, UserEngagementManager feedback) {
    instance.feedback = feedback;
  }

  public static void injectSrpEventEmitter(SrpActivity instance, SrpEventEmitter srpEventEmitter) {
    instance.srpEventEmitter = srpEventEmitter;
  }
}
