package com.valrilor.autolist.views.widgets;

import dagger.MembersInjector;

import com.valrilor.autolist.utils.LocalStorage;
import com.valrilor.autolist.utils.UserManager;

/**
 * Assigns the fields directly, so userManager and storage must stay non-private. They are null
 * until injection runs.
 */
public final class SmartAlertView_MembersInjector implements MembersInjector<SmartAlertView> {
  public static void injectUserManager(SmartAlertView instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectStorage(SmartAlertView instance, LocalStorage storage) {
    instance.storage = storage;
  }
}
