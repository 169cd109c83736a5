/*
 * Static setters that each write one collaborator (auth, user engagement, feature flags, API event
 * emitter) straight into the matching field of an AccountSettingsFragment, so an injection
 * component can fill the fragment after it is created. Each method only assigns, with no null
 * check, and the four calls do not depend on one another's order.
 */
package com.valrilor.autolist.fragments;

import com.valrilor.autolist.clean.domain.events.ApiEventEmitter;
import com.valrilor.autolist.utils.AuthManager;
import com.valrilor.autolist.utils.FeatureFlagsManager;
import com.valrilor.autolist.utils.UserEngagementManager;

public abstract class AccountSettingsFragment_MembersInjector {
  public static void injectAuthManager(AccountSettingsFragment instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectUserEngagementManager(AccountSettingsFragment instance,
      UserEngagementManager userEngagementManager) {
    instance.userEngagementManager = userEngagementManager;
  }

  public static void injectFeatureFlagsManager(AccountSettingsFragment instance,
      FeatureFlagsManager featureFlagsManager) {
    instance.featureFlagsManager = featureFlagsManager;
  }

  public static void injectApiEventEmitter(AccountSettingsFragment instance,
      ApiEventEmitter apiEventEmitter) {
    instance.apiEventEmitter = apiEventEmitter;
  }
}
