/*
 * Assigns the given UserManager to a UserNotificationFieldsMigration's userManager field,
 * overwriting any earlier value.
 */
package com.valrilor.autolist.migrations;

import com.valrilor.autolist.utils.UserManager;

public abstract class UserNotificationFieldsMigration_MembersInjector {
  public static void injectUserManager(UserNotificationFieldsMigration instance,
      UserManager userManager) {
    instance.userManager = userManager;
  }
}
