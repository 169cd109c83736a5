/*
 * Static helpers that assign a Client and an Analytics object straight into a
 * BuyerIntelligenceInfoFragment's fields.
 */
package com.valrilor.autolist.vdp;

import com.valrilor.autolist.api.Client;
import com.valrilor.autolist.core.analytics.Analytics;

public abstract class BuyerIntelligenceInfoFragment_MembersInjector {
  public static void injectClient(BuyerIntelligenceInfoFragment instance, Client client) {
    instance.client = client;
  }

  public static void injectAnalytics(BuyerIntelligenceInfoFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
