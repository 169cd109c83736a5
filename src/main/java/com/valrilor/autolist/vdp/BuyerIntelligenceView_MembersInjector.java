/*
 * Assigns analytics, animation helpers and feature flags onto a BuyerIntelligenceView's
 * package-visible fields, using one independent static setter each, with no checks and no required
 * order.
 */
package com.valrilor.autolist.vdp;

import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.utils.AnimationUtils;
import com.valrilor.autolist.utils.FeatureFlagsManager;

public abstract class BuyerIntelligenceView_MembersInjector {

  public static void injectAnalytics(BuyerIntelligenceView instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectAnimationUtils(BuyerIntelligenceView instance,
      AnimationUtils animationUtils) {
    instance.animationUtils = animationUtils;
  }

  public static void injectFeatureFlagManager(BuyerIntelligenceView instance,
      FeatureFlagsManager featureFlagManager) {
    // Unlike the featureFlagsManager fields on the other targets, this field is named
    // featureFlagManager, in the singular.
    instance.featureFlagManager = featureFlagManager;
  }
}
