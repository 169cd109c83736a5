package com.valrilor.autolist.auth;

import com.valrilor.autolist.clean.domain.events.ApiEventEmitter;
import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.user.UserRepository;

import unnamed.CrashlyticsLogger;
import unnamed.DependencyProvider;

/**
 * Holds four unresolved providers; the use case and its dependencies are created only when get()
 * runs.
 */
public
final class CreateAnonymousUserUseCase_Factory implements DependencyProvider {
	private final DependencyProvider repositoryProvider;

	private final DependencyProvider apiEventEmitterProvider;

	private final DependencyProvider crashlyticsProvider;

	private final DependencyProvider analyticsProvider;

	private CreateAnonymousUserUseCase_Factory(DependencyProvider repositoryProvider,
	                                           DependencyProvider apiEventEmitterProvider,
	                                           DependencyProvider crashlyticsProvider,
	                                           DependencyProvider analyticsProvider) {
		this.repositoryProvider = repositoryProvider;
		this.apiEventEmitterProvider = apiEventEmitterProvider;
		this.crashlyticsProvider = crashlyticsProvider;
		this.analyticsProvider = analyticsProvider;
	}

	/**
	 * All four parameters have the same declared type, so the order must match the constructor. A
	 * swap compiles and only fails later with ClassCastException.
	 */
	public static CreateAnonymousUserUseCase_Factory create(DependencyProvider repositoryProvider,
	                                                        DependencyProvider apiEventEmitterProvider,
	                                                        DependencyProvider crashlyticsProvider,
	                                                        DependencyProvider analyticsProvider) {
		return new CreateAnonymousUserUseCase_Factory(repositoryProvider, apiEventEmitterProvider, crashlyticsProvider, analyticsProvider);
	}

	public static CreateAnonymousUserUseCase newInstance(UserRepository repository,
	                                                     ApiEventEmitter apiEventEmitter,
	                                                     CrashlyticsLogger crashlytics,
	                                                     Analytics analytics) {
		return new CreateAnonymousUserUseCase(repository, apiEventEmitter, crashlytics, analytics);
	}

	/**
	 * Resolves the repository, emitter, crash logger and analytics in that order, and builds a new
	 * use case per call.
	 */
	public CreateAnonymousUserUseCase get() {
		return newInstance((UserRepository) repositoryProvider.get(), (ApiEventEmitter) apiEventEmitterProvider.get(), (CrashlyticsLogger) crashlyticsProvider.get(), (Analytics) analyticsProvider.get());
	}
}
