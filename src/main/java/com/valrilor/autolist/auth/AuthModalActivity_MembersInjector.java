/*
 * Gives an AuthModalActivity its view model factory by writing the field directly.
 */
package com.valrilor.autolist.auth;

public
abstract class AuthModalActivity_MembersInjector {
	public static void injectViewModelFactory(AuthModalActivity instance,
	                                          AuthModalViewModel.Factory viewModelFactory) {
		instance.viewModelFactory = viewModelFactory;
	}
}
