/*
 * Static setters that place each dependency into the matching field of a LoginActivity instance.
 * Each one only assigns, so their order among themselves does not matter, but all must run before
 * the activity reads those fields.
 */
package com.valrilor.autolist.auth;

import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.utils.AuthManager;
import com.valrilor.autolist.utils.UserManager;
import com.valrilor.autolist.utils.auth.GoogleSignInWrapper;

public abstract class LoginActivity_MembersInjector {
  public static void injectUserManager(LoginActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectAnalytics(LoginActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectAuthManager(LoginActivity instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectGoogleSignInWrapper(LoginActivity instance,
      GoogleSignInWrapper googleSignInWrapper) {
    instance.googleSignInWrapper = googleSignInWrapper;
  }
}
