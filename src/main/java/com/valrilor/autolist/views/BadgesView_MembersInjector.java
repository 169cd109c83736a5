/*
 * Stores the given BadgeManager directly into a BadgesView's badgeManager field, replacing any
 * earlier value without checks.
 */
package com.valrilor.autolist.views;

import com.valrilor.autolist.utils.badges.BadgeManager;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public abstract class BadgesView_MembersInjector {
  public static void injectBadgeManager(BadgesView instance, BadgeManager badgeManager) {
    instance.badgeManager = badgeManager;
  }
}
