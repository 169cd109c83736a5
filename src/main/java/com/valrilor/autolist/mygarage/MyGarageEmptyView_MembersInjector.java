/*
 * Puts an Analytics instance into a MyGarageEmptyView's field; the value is not checked in any
 * way.
 */
package com.valrilor.autolist.mygarage;

import com.valrilor.autolist.core.analytics.Analytics;

public abstract class MyGarageEmptyView_MembersInjector {
  public static void injectAnalytics(MyGarageEmptyView instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
