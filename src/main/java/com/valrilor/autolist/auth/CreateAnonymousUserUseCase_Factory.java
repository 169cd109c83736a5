/*
 * Builds CreateAnonymousUserUseCase objects from four providers: a UserRepository, an
 * ApiEventEmitter, crash reporting and Analytics. create stores the providers in constructor
 * order. Each get queries all four in that same order, casts the results and builds a new use case
 * through newInstance, which can also be called directly with ready dependencies.
 */
package com.valrilor.autolist.auth;

import com.valrilor.autolist.clean.domain.events.ApiEventEmitter;
import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.user.UserRepository;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import javax.inject.Provider;

public
final class CreateAnonymousUserUseCase_Factory implements Provider {
	/**
	 * Supplies a UserRepository, not the AuthRepository that the sign-in use case receives.
	 */
	private final Provider repositoryProvider;

	private final Provider apiEventEmitterProvider;

	private final Provider crashlyticsProvider;

	private final Provider analyticsProvider;

	private CreateAnonymousUserUseCase_Factory(Provider repositoryProvider,
	                                           Provider apiEventEmitterProvider,
	                                           Provider crashlyticsProvider,
	                                           Provider analyticsProvider) {
		this.repositoryProvider = repositoryProvider;
		this.apiEventEmitterProvider = apiEventEmitterProvider;
		this.crashlyticsProvider = crashlyticsProvider;
		this.analyticsProvider = analyticsProvider;
	}

	public static CreateAnonymousUserUseCase_Factory create(Provider repositoryProvider,
	                                                        Provider apiEventEmitterProvider,
	                                                        Provider crashlyticsProvider,
	                                                        Provider analyticsProvider) {
		return new CreateAnonymousUserUseCase_Factory(repositoryProvider, apiEventEmitterProvider, crashlyticsProvider, analyticsProvider);
	}

	/**
	 * Argument order must match the use case's constructor. The two sign-in style factories in
	 * this package take the same last three dependencies in the same order.
	 */
	public static CreateAnonymousUserUseCase newInstance(UserRepository repository,
	                                                     ApiEventEmitter apiEventEmitter,
	                                                     FirebaseCrashlytics crashlytics,
	                                                     Analytics analytics) {
		return new CreateAnonymousUserUseCase(repository, apiEventEmitter, crashlytics, analytics);
	}

	/**
	 * Each cast throws ClassCastException if its provider returns an unexpected type, and no
	 * dependency is cached between calls.
	 */
	public CreateAnonymousUserUseCase get() {
		return newInstance((UserRepository) repositoryProvider.get(), (ApiEventEmitter) apiEventEmitterProvider.get(), (FirebaseCrashlytics) crashlyticsProvider.get(), (Analytics) analyticsProvider.get());
	}
}
