/*
 * Assigns the BadgeManager to the VdpBadgeContainer's field directly; a second call replaces the
 * first.
 */
package com.valrilor.autolist.views;

import com.valrilor.autolist.utils.badges.BadgeManager;

/**
 * Static setters that store each dependency in the matching VdpBadgeContainer field.
 */
public abstract class VdpBadgeContainer_MembersInjector {
  public static void injectBadgeManager(VdpBadgeContainer instance, BadgeManager badgeManager) {
    instance.badgeManager = badgeManager;
  }
}
