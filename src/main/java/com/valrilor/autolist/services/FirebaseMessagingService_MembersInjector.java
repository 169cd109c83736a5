/*
 * Assigns seven dependencies into fields of a FirebaseMessagingService: the AutoList application
 * object, analytics, crash reporting, the user manager, Grumman, push notification handling and a
 * GlideImageLoader. Each static method sets exactly one field and leaves the rest alone. They may
 * therefore be invoked in any order, and repeated calls simply overwrite.
 */
package com.valrilor.autolist.services;

import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.notifications.PushNotificationManager;
import com.valrilor.autolist.utils.GlideImageLoader;
import com.valrilor.autolist.utils.Grumman;
import com.valrilor.autolist.utils.UserManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public abstract class FirebaseMessagingService_MembersInjector {
    public static void injectApp(FirebaseMessagingService service, AutoList app) {
        service.app = app;
    }

    public static void injectAnalytics(FirebaseMessagingService service, Analytics analytics) {
        service.analytics = analytics;
    }

    /**
     * Takes the FirebaseCrashlytics object from the caller instead of fetching it itself, so the
     * service receives whatever instance its caller supplies.
     */
    public static void injectCrashlytics(FirebaseMessagingService service, FirebaseCrashlytics crashlytics) {
        service.crashlytics = crashlytics;
    }

    public static void injectUserManager(FirebaseMessagingService service, UserManager userManager) {
        service.userManager = userManager;
    }

    public static void injectGrumman(FirebaseMessagingService service, Grumman grumman) {
        service.grumman = grumman;
    }

    public static void injectPushNotificationManager(
            FirebaseMessagingService service,
            PushNotificationManager manager) {
        service.pushNotificationManager = manager;
    }

    public static void injectImageLoader(FirebaseMessagingService service, GlideImageLoader imageLoader) {
        service.imageLoader = imageLoader;
    }
}
