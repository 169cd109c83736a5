/*
 * Each method assigns one supplied manager (auth, user or favorites) directly to the matching
 * field of the given LoginActivity. There are no checks, and the three calls do not depend on one
 * another.
 */
package com.valrilor.autolist.activities;

import com.valrilor.autolist.utils.AuthManager;
import com.valrilor.autolist.utils.FavoritesManager;
import com.valrilor.autolist.utils.UserManager;

public final class LoginActivity_MembersInjector {
  public static void injectAuthManager(LoginActivity instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectUserManager(LoginActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectFavorites(LoginActivity instance, FavoritesManager favorites) {
    instance.favorites = favorites;
  }
}
