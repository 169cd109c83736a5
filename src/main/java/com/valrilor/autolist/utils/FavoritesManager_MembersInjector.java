/*
 * Fills in a FavoritesManager's dependencies by writing directly to its fields, one static method
 * per field, so an already constructed object can be completed. No method checks for null or
 * depends on call order, and calling one again replaces the earlier value.
 */
package com.valrilor.autolist.utils;

import com.valrilor.autolist.api.Client;
import com.valrilor.autolist.clean.domain.events.FavoritesEventEmitter;
import com.valrilor.autolist.core.analytics.Analytics;

/**
 * Abstract with only static members, so it is used without creating an instance.
 */
public abstract class FavoritesManager_MembersInjector {
    public static void injectAnalytics(FavoritesManager favoritesManager, Analytics analytics) {
        favoritesManager.analytics = analytics;
    }

    public static void injectClient(FavoritesManager favoritesManager, Client client) {
        favoritesManager.client = client;
    }

    public static void injectCrashlytics(FavoritesManager favoritesManager, tf.c_2 crashlytics) {
        favoritesManager.crashlytics = crashlytics;
    }

    public static void injectFavoritesEventEmitter(FavoritesManager favoritesManager, FavoritesEventEmitter favoritesEventEmitter) {
        favoritesManager.favoritesEventEmitter = favoritesEventEmitter;
    }

    /**
     * The LocalStorage goes into the field named storage.
     */
    public static void injectStorage(FavoritesManager favoritesManager, LocalStorage localStorage) {
        favoritesManager.storage = localStorage;
    }

    public static void injectUserManager(FavoritesManager favoritesManager, UserManager userManager) {
        favoritesManager.userManager = userManager;
    }
}
