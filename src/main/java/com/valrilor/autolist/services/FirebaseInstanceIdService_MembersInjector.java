/*
 * Static setters that write a Grumman and a UserManager into a FirebaseInstanceIdService's
 * package-visible fields, overwriting whatever was there.
 */
package com.valrilor.autolist.services;

import dagger.MembersInjector;

import com.valrilor.autolist.utils.Grumman;
import com.valrilor.autolist.utils.UserManager;

public final class FirebaseInstanceIdService_MembersInjector {
  public static void injectGrumman(FirebaseInstanceIdService instance, Grumman grumman) {
    instance.grumman = grumman;
  }

  public static void injectUserManager(FirebaseInstanceIdService instance,
      UserManager userManager) {
    instance.userManager = userManager;
  }
}
