/*
 * Three static setters that write an Analytics, an AnimationUtils and a PostLeadAnimationConfig
 * into the matching fields of a MyGarageVocFragment; they do not depend on one another and may run
 * in any order.
 */
package com.valrilor.autolist.mygarage;

import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.postlead.PostLeadAnimationConfig;
import com.valrilor.autolist.utils.AnimationUtils;

public abstract class MyGarageVocFragment_MembersInjector {
  public static void injectAnalytics(MyGarageVocFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectAnimationUtils(MyGarageVocFragment instance,
      AnimationUtils animationUtils) {
    instance.animationUtils = animationUtils;
  }

  public static void injectPostLeadAnimationConfig(MyGarageVocFragment instance,
      PostLeadAnimationConfig postLeadAnimationConfig) {
    instance.postLeadAnimationConfig = postLeadAnimationConfig;
  }
}
