/*
 * Holds seven static setters, one per LeadForm dependency, each writing its argument straight into
 * the matching field of the given instance. None reads or checks another field, so they can run in
 * any order, and a null argument is stored unchanged. The instance itself must be non-null, since
 * each setter writes a field on it.
 */
package com.valrilor.autolist.leadform;

import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.services.leadposting.LeadPosterFactory;
import com.valrilor.autolist.utils.AnimationUtils;
import com.valrilor.autolist.utils.LocalStorage;
import com.valrilor.autolist.utils.UserManager;
import com.valrilor.autolist.utils.badges.BadgeManager;
import com.valrilor.autolist.utils.location.LocationUtils;

public abstract class LeadForm_MembersInjector {
  public static void injectAnalytics(LeadForm instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectAnimationUtils(LeadForm instance, AnimationUtils animationUtils) {
    instance.animationUtils = animationUtils;
  }

  public static void injectLocationUtils(LeadForm instance, LocationUtils locationUtils) {
    instance.locationUtils = locationUtils;
  }

  public static void injectStorage(LeadForm instance, LocalStorage storage) {
    instance.storage = storage;
  }

  public static void injectUserManager(LeadForm instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectBadgeManager(LeadForm instance, BadgeManager badgeManager) {
    instance.badgeManager = badgeManager;
  }

  public static void injectLeadPosterFactory(LeadForm instance, LeadPosterFactory leadPosterFactory) {
    instance.leadPosterFactory = leadPosterFactory;
  }
}
