/*
 * Sets the four injected fields of GrummanDeviceInfoUpdateService (crashlytics, grumman,
 * userManager and storage) by direct assignment, with one static method per field. The service
 * uses these fields in onHandleWork, so they must be set before that work runs. Among themselves,
 * the calls can run in any order.
 */
package com.valrilor.autolist.services;

import com.valrilor.autolist.utils.Grumman;
import com.valrilor.autolist.utils.LocalStorage;
import com.valrilor.autolist.utils.UserManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public abstract class GrummanDeviceInfoUpdateService_MembersInjector {

    public static void injectCrashlytics(
            GrummanDeviceInfoUpdateService service,
            FirebaseCrashlytics crashlytics) {
        service.crashlytics = crashlytics;
    }

    public static void injectGrumman(GrummanDeviceInfoUpdateService service, Grumman grumman) {
        service.grumman = grumman;
    }

    public static void injectUserManager(GrummanDeviceInfoUpdateService service,
                                         UserManager userManager) {
        service.userManager = userManager;
    }

    public static void injectStorage(GrummanDeviceInfoUpdateService service,
                                     LocalStorage storage) {
        service.storage = storage;
    }

}
