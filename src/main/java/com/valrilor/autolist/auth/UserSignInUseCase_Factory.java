/*
 * Builds UserSignInUseCase objects from four providers: an AuthRepository, an ApiEventEmitter,
 * crash reporting and Analytics. create only stores them. Each get queries all four in constructor
 * order and passes the cast results to newInstance, which builds a new use case every time.
 */
package com.valrilor.autolist.auth;

import com.valrilor.autolist.clean.domain.events.ApiEventEmitter;
import com.valrilor.autolist.core.analytics.Analytics;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import javax.inject.Provider;

public
final class UserSignInUseCase_Factory implements Provider {
	/**
	 * Supplies an AuthRepository, unlike the anonymous-user factory, which takes a UserRepository.
	 */
	private final Provider repositoryProvider;

	private final Provider apiEventEmitterProvider;

	private final Provider crashlyticsProvider;

	private final Provider analyticsProvider;

	private UserSignInUseCase_Factory(Provider repositoryProvider,
	                                  Provider apiEventEmitterProvider,
	                                  Provider crashlyticsProvider,
	                                  Provider analyticsProvider) {
		this.repositoryProvider = repositoryProvider;
		this.apiEventEmitterProvider = apiEventEmitterProvider;
		this.crashlyticsProvider = crashlyticsProvider;
		this.analyticsProvider = analyticsProvider;
	}

	public static UserSignInUseCase_Factory create(Provider repositoryProvider,
	                                               Provider apiEventEmitterProvider,
	                                               Provider crashlyticsProvider,
	                                               Provider analyticsProvider) {
		return new UserSignInUseCase_Factory(repositoryProvider, apiEventEmitterProvider, crashlyticsProvider, analyticsProvider);
	}

	/**
	 * Can be called directly when the four dependencies are already available, skipping the
	 * providers.
	 */
	public static UserSignInUseCase newInstance(AuthRepository repository,
	                                            ApiEventEmitter apiEventEmitter,
	                                            FirebaseCrashlytics crashlytics, Analytics analytics) {
		return new UserSignInUseCase(repository, apiEventEmitter, crashlytics, analytics);
	}

	/**
	 * Any provider returning another type makes its cast throw ClassCastException, and nothing is
	 * reused between calls.
	 */
	public UserSignInUseCase get() {
		return newInstance((AuthRepository) repositoryProvider.get(), (ApiEventEmitter) apiEventEmitterProvider.get(), (FirebaseCrashlytics) crashlyticsProvider.get(), (Analytics) analyticsProvider.get());
	}
}
