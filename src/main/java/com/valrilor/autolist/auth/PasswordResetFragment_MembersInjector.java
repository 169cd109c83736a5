/*
 * Hands a PasswordResetFragment its view model factory and analytics through two independent
 * static setters that write its fields directly.
 */
package com.valrilor.autolist.auth;

import com.valrilor.autolist.core.analytics.Analytics;

public
abstract class PasswordResetFragment_MembersInjector {
	public static void injectViewModelFactory(PasswordResetFragment instance,
	                                           PasswordResetViewModel.Factory viewModelFactory) {
		instance.viewModelFactory = viewModelFactory;
	}

	public static void injectAnalytics(PasswordResetFragment instance, Analytics analytics) {
		instance.analytics = analytics;
	}
}
