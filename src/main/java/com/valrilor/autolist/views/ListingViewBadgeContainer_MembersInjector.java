/*
 * Stores the given BadgeManager in the instance's badgeManager field, replacing any value already
 * there, with no null check.
 */
package com.valrilor.autolist.views;

import com.valrilor.autolist.utils.badges.BadgeManager;

/**
 * Static setters that store each dependency in the matching ListingViewBadgeContainer field.
 */
public abstract class ListingViewBadgeContainer_MembersInjector {
  public static void injectBadgeManager(ListingViewBadgeContainer instance, BadgeManager badgeManager) {
    instance.badgeManager = badgeManager;
  }
}
