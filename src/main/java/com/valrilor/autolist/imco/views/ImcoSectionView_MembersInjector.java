/*
 * Hands an Analytics instance to an ImcoSectionView by assigning it to the view's field.
 */
package com.valrilor.autolist.imco.views;

import com.valrilor.autolist.core.analytics.Analytics;

public abstract class ImcoSectionView_MembersInjector {
  public static void injectAnalytics(ImcoSectionView instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
