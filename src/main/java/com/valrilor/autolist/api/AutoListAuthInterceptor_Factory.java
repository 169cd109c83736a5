package com.valrilor.autolist.api;

import com.valrilor.autolist.clean.adapter.web.IdTokenProvider;

import unnamed.DependencyProvider;

public
final class AutoListAuthInterceptor_Factory implements DependencyProvider {
	private final DependencyProvider tokenProvider;

	private AutoListAuthInterceptor_Factory(DependencyProvider tokenProvider) {
		this.tokenProvider = tokenProvider;
	}

	/**
	 * Stores the provider without resolving it; the token provider is fetched only when get()
	 * runs.
	 */
	public static AutoListAuthInterceptor_Factory create(DependencyProvider tokenProvider) {
		return new AutoListAuthInterceptor_Factory(tokenProvider);
	}

	public static AutoListAuthInterceptor newInstance(IdTokenProvider tokenProvider) {
		return new AutoListAuthInterceptor(tokenProvider);
	}

	public AutoListAuthInterceptor get() {
		// The provider must yield an IdTokenProvider, otherwise ClassCastException is thrown here.
		return newInstance((IdTokenProvider) tokenProvider.get());
	}
}
