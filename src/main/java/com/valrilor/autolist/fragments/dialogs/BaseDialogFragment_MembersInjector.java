/*
 * Assigns an Analytics instance straight to a BaseDialogFragment's protected field, which onStart
 * and onStop then use.
 */
package com.valrilor.autolist.fragments.dialogs;

import com.valrilor.autolist.core.analytics.Analytics;

public abstract class BaseDialogFragment_MembersInjector {
  public static void injectAnalytics(BaseDialogFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
