/*
 * Assigns the supplied UserEngagementManager to the activity's feedback field.
 */
package com.valrilor.autolist.activities;

import com.valrilor.autolist.utils.UserEngagementManager;

public final class SingleProviderSrpActivity_MembersInjector {
  public static void injectFeedback(SingleProviderSrpActivity instance,
      UserEngagementManager feedback) {
    instance.feedback = feedback;
  }
}
