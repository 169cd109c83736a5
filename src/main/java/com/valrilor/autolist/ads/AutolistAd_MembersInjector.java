/*
 * Hands an AutolistAd its analytics, crash reporting, local storage and banner ad factory through
 * four independent static setters that write its fields directly. Each setter stores its argument
 * as is, null included, so the caller decides which setters run and in what order.
 */
package com.valrilor.autolist.ads;

import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.utils.LocalStorage;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public
abstract class AutolistAd_MembersInjector {
	public static void injectAnalytics(AutolistAd instance, Analytics analytics) {
		instance.analytics = analytics;
	}

	public static void injectCrashlytics(AutolistAd instance,
	                                     FirebaseCrashlytics crashlytics) {
		instance.crashlytics = crashlytics;
	}

	public static void injectLocalStorage(AutolistAd instance,
	                                      LocalStorage localStorage) {
		instance.localStorage = localStorage;
	}

	public static void injectBannerAdFactory(AutolistAd instance,
	                                         BannerAdFactory bannerAdFactory) {
		instance.bannerAdFactory = bannerAdFactory;
	}
}
