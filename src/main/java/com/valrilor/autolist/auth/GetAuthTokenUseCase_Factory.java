package com.valrilor.autolist.auth;

import com.valrilor.autolist.core.analytics.Analytics;

import unnamed.ApplicationScope;
import unnamed.DependencyProvider;

/**
 * Keeps three providers unresolved until get() runs.
 */
public
final class GetAuthTokenUseCase_Factory implements DependencyProvider {
	private final DependencyProvider repositoryProvider;

	private final DependencyProvider analyticsProvider;

	private final DependencyProvider applicationScopeProvider;

	private GetAuthTokenUseCase_Factory(DependencyProvider repositoryProvider,
	                                    DependencyProvider analyticsProvider,
	                                    DependencyProvider applicationScopeProvider) {
		this.repositoryProvider = repositoryProvider;
		this.analyticsProvider = analyticsProvider;
		this.applicationScopeProvider = applicationScopeProvider;
	}

	/**
	 * Takes the providers by position; their order must match the constructor, or get() throws
	 * ClassCastException.
	 */
	public static GetAuthTokenUseCase_Factory create(DependencyProvider repositoryProvider,
	                                                 DependencyProvider analyticsProvider,
	                                                 DependencyProvider applicationScopeProvider) {
		return new GetAuthTokenUseCase_Factory(repositoryProvider, analyticsProvider, applicationScopeProvider);
	}

	public static GetAuthTokenUseCase newInstance(AuthRepository repository, Analytics analytics,
	                                              ApplicationScope applicationScope) {
		return new GetAuthTokenUseCase(repository, analytics, applicationScope);
	}

	/**
	 * Builds a new use case on every call from freshly resolved providers, in argument order.
	 */
	public GetAuthTokenUseCase get() {
		return newInstance((AuthRepository) repositoryProvider.get(), (Analytics) analyticsProvider.get(), (ApplicationScope) applicationScopeProvider.get());
	}
}
