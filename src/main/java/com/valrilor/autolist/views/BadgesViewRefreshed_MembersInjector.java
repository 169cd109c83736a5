/*
 * Stores the given BadgeManager directly into a BadgesViewRefreshed's badgeManager field; a null
 * argument is stored as given, with no check.
 */
package com.valrilor.autolist.views;

import com.valrilor.autolist.utils.badges.BadgeManager;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public abstract class BadgesViewRefreshed_MembersInjector {
  public static void injectBadgeManager(BadgesViewRefreshed instance, BadgeManager badgeManager) {
    instance.badgeManager = badgeManager;
  }
}
