/*
 * Sets the analytics field of an ImcoExitDialogFragment directly, so that field cannot be private.
 */
package com.valrilor.autolist.imco;

import com.valrilor.autolist.core.analytics.Analytics;

public abstract class ImcoExitDialogFragment_MembersInjector {
  public static void injectAnalytics(
      ImcoExitDialogFragment imcoExitDialogFragment, Analytics analytics) {
    imcoExitDialogFragment.analytics = analytics;
  }
}
