/*
 * Static helpers that assign a SmartAlertView's storage and user manager fields from supplied
 * instances, one field per method.
 */
package com.valrilor.autolist.views;

import com.valrilor.autolist.utils.LocalStorage;
import com.valrilor.autolist.utils.UserManager;

public final class SmartAlertView_MembersInjector {

    public static void injectStorage(
        SmartAlertView instance,
        LocalStorage storage) {
        instance.storage = storage;
    }

    public static void injectUserManager(
        SmartAlertView instance,
        UserManager userManager) {
        instance.userManager = userManager;
    }
}
