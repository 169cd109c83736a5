/*
 * Hands an AuthModalFragment its auth manager and view model factory through two independent
 * static setters that write its fields directly, so either can run without the other.
 */
package com.valrilor.autolist.auth;

import com.valrilor.autolist.utils.AuthManager;

public
abstract class AuthModalFragment_MembersInjector {
	public static void injectAuthManager(AuthModalFragment instance, AuthManager authManager) {
		instance.authManager = authManager;
	}

	public static void injectViewModelFactory(AuthModalFragment instance,
	                                           AuthModalViewModel.Factory viewModelFactory) {
		instance.viewModelFactory = viewModelFactory;
	}
}
