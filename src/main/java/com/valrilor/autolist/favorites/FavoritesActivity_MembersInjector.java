/*
 * Sets a FavoritesActivity's userManager field directly to the given UserManager, without any
 * checks.
 */
package com.valrilor.autolist.favorites;

import com.valrilor.autolist.utils.UserManager;

public abstract class FavoritesActivity_MembersInjector {
  public static void injectUserManager(FavoritesActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
