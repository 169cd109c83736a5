/*
 * Builds GetAuthTokenUseCase objects from providers for an AuthRepository, Analytics and a
 * CoroutineScope. get queries each provider once per call and passes the values to newInstance, so
 * each call builds a new use case.
 */
package com.valrilor.autolist.auth;

import com.valrilor.autolist.core.analytics.Analytics;

import kotlinx.coroutines.CoroutineScope;
import javax.inject.Provider;

public
final class GetAuthTokenUseCase_Factory implements Provider {
	private final Provider repositoryProvider;

	private final Provider analyticsProvider;

	/**
	 * Supplies the CoroutineScope given to the use case as its applicationScope argument.
	 */
	private final Provider applicationScopeProvider;

	private GetAuthTokenUseCase_Factory(Provider repositoryProvider,
	                                    Provider analyticsProvider,
	                                    Provider applicationScopeProvider) {
		this.repositoryProvider = repositoryProvider;
		this.analyticsProvider = analyticsProvider;
		this.applicationScopeProvider = applicationScopeProvider;
	}

	public static GetAuthTokenUseCase_Factory create(Provider repositoryProvider,
	                                                 Provider analyticsProvider,
	                                                 Provider applicationScopeProvider) {
		return new GetAuthTokenUseCase_Factory(repositoryProvider, analyticsProvider, applicationScopeProvider);
	}

	public static GetAuthTokenUseCase newInstance(AuthRepository repository, Analytics analytics,
	                                              CoroutineScope applicationScope) {
		return new GetAuthTokenUseCase(repository, analytics, applicationScope);
	}

	/**
	 * The providers are queried in field order, and a provider returning another type makes its
	 * cast throw ClassCastException.
	 */
	public GetAuthTokenUseCase get() {
		return newInstance((AuthRepository) repositoryProvider.get(), (Analytics) analyticsProvider.get(), (CoroutineScope) applicationScopeProvider.get());
	}
}
