/*
 * Assigns a supplied analytics instance to the analytics field of a form edit view.
 */
package com.valrilor.autolist.views;


import com.valrilor.autolist.core.analytics.Analytics;

public final class FormEditView_MembersInjector {
  public static void injectAnalytics(FormEditView instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
