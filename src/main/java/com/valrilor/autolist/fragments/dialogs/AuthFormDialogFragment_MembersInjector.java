/*
 * Assigns the five shared services of AuthFormDialogFragment (analytics, auth manager, local
 * storage, snackbar helper, user manager) straight into its protected fields. Each method sets one
 * field and does not check its argument. Every service must therefore be supplied before
 * showErrorSnackBar or a subclass uses it.
 */
package com.valrilor.autolist.fragments.dialogs;

import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.utils.AuthManager;
import com.valrilor.autolist.utils.LocalStorage;
import com.valrilor.autolist.utils.SnackbarUtils;
import com.valrilor.autolist.utils.UserManager;

public abstract class AuthFormDialogFragment_MembersInjector {
  public static void injectAnalytics(AuthFormDialogFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectAuthManager(AuthFormDialogFragment instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectStorage(AuthFormDialogFragment instance, LocalStorage storage) {
    instance.storage = storage;
  }

  public static void injectSnackbarUtils(AuthFormDialogFragment instance,
      SnackbarUtils snackbarUtils) {
    instance.snackbarUtils = snackbarUtils;
  }

  public static void injectUserManager(AuthFormDialogFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
