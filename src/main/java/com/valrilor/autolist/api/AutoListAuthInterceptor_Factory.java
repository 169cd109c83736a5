/*
 * Builds AutoListAuthInterceptor objects from a held Provider: get asks the provider for a token
 * source, casts it to IdTokenProvider and passes it to newInstance, so each call yields a new
 * interceptor.
 */
package com.valrilor.autolist.api;

import com.valrilor.autolist.clean.adapter.web.IdTokenProvider;

import javax.inject.Provider;

public
final class AutoListAuthInterceptor_Factory implements Provider {
	private final Provider tokenProvider;

	private AutoListAuthInterceptor_Factory(Provider tokenProvider) {
		this.tokenProvider = tokenProvider;
	}

	public static AutoListAuthInterceptor_Factory create(Provider tokenProvider) {
		return new AutoListAuthInterceptor_Factory(tokenProvider);
	}

	public static AutoListAuthInterceptor newInstance(IdTokenProvider tokenProvider) {
		return new AutoListAuthInterceptor(tokenProvider);
	}

	/**
	 * The cast throws ClassCastException if the provider yields any other type.
	 */
	public AutoListAuthInterceptor get() {
		return newInstance((IdTokenProvider) tokenProvider.get());
	}
}
