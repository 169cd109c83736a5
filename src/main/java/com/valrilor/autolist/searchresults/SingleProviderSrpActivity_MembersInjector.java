/*
 * Writes a UserEngagementManager straight into the feedback field of a SingleProviderSrpActivity,
 * which is why that field is protected rather than private.
 */
package com.valrilor.autolist.searchresults;

import com.valrilor.autolist.utils.UserEngagementManager;

public abstract class SingleProviderSrpActivity_MembersInjector {
  public static void injectFeedback(
      SingleProviderSrpActivity singleProviderSrpActivity, UserEngagementManager feedback) {
    singleProviderSrpActivity.feedback = feedback;
  }
}
