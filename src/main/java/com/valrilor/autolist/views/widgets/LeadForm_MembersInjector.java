/*
 * Static setters, one for each of the five collaborators, that write analytics, the user manager,
 * favorites, feature flags and the email validator directly into a LeadForm's protected fields.
 * Each call overwrites the earlier value and performs no null checks. Until these setters run, the
 * form's fields stay null, just as they do in edit mode, where LeadForm.init skips injection.
 */
package com.valrilor.autolist.views.widgets;

import com.valrilor.autolist.utils.Analytics;
import com.valrilor.autolist.utils.EmailValidator;
import com.valrilor.autolist.utils.FavoritesManager;
import com.valrilor.autolist.utils.FeatureFlagsManager;
import com.valrilor.autolist.utils.UserManager;

public final class LeadForm_MembersInjector {
  public static void injectAnalytics(LeadForm instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectUserManager(LeadForm instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectFavorites(LeadForm instance, FavoritesManager favorites) {
    instance.favorites = favorites;
  }

  public static void injectFeatureFlagsManager(LeadForm instance, FeatureFlagsManager featureFlagsManager) {
    instance.featureFlagsManager = featureFlagsManager;
  }

  public static void injectEmailValidator(LeadForm instance, EmailValidator emailValidator) {
    instance.emailValidator = emailValidator;
  }
}
