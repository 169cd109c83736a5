/*
 * Static setter that stores a UserManager in a FavoritesActivity, replacing any earlier value.
 */
package com.valrilor.autolist.activities;

import com.valrilor.autolist.utils.UserManager;

public final class FavoritesActivity_MembersInjector {
  public static void injectUserManager(FavoritesActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
